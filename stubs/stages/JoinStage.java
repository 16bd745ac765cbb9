// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): a stage without animators
// that joins the one before to the one after.
package stages;

public interface JoinStage {
}
