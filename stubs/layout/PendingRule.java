// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): a rule run again at the
// start of each stage.
package layout;

public interface PendingRule {
    void execute();
}
