// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): what a transition reports back to (see TransitionSet.TransitionTarget).
package callback;

public interface TransitionCallback {
}
