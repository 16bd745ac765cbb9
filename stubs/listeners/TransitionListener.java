// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): the runner's events.
package listeners;

import transition.TransitionSet;

public interface TransitionListener {
    void onTransitionStart();

    void onStageStart();

    void onTransitionRepeat();

    void onTransitionEnd(TransitionSet transition);
}
