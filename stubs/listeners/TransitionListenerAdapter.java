// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): a listener that
// overrides only the events it needs.
package listeners;

import transition.TransitionSet;

public abstract class TransitionListenerAdapter implements TransitionListener {
    @Override
    public void onTransitionStart() {
    }

    @Override
    public void onStageStart() {
    }

    @Override
    public void onTransitionRepeat() {
    }

    @Override
    public void onTransitionEnd(TransitionSet transition) {
    }
}
