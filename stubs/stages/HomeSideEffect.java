// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): a stage without animators
// that lets one message-loop turn pass.
package stages;

public interface HomeSideEffect {
}
