/*
 * Forwards the end of a transition to the stored callback's onFinish.
 */
package transition;

import callback.TransitionCallback;
import listeners.AnimationEndListener;

public final class TransitionApplier extends TransitionSet.TransitionTarget<AnimationEndListener> {

    public TransitionApplier(TransitionCallback target) {
        super(target);
    }

    @Override
    public void onTransitionEnd(TransitionSet transition) {
        target.onFinish();
    }

}
