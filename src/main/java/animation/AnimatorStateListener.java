/*
 * Mirrors the AnimatorSet's lifecycle into its TransitionAnimator. On start it sets the running
 * flag and calls each start listener in list order; on end it clears the flag and calls each end
 * listener. Null entries are skipped.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

import listener.AnimationEndListener;
import listener.AnimationStartListener;

public final class AnimatorStateListener extends AnimatorListenerAdapter {

    public final TransitionAnimator animatorSet;

    public AnimatorStateListener(TransitionAnimator holder) {
        super();
        this.animatorSet = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

        // Android also calls onAnimationEnd after a cancel, so the flag is cleared and the end
        // listeners run in that case too.
        animatorSet.running.set(false);
        ArrayList<AnimationEndListener> listeners = animatorSet.endListeners;
        for (AnimationEndListener endListener : listeners) {
            if (endListener != null)
                endListener.onEnd();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);

        animatorSet.running.set(true);
        ArrayList<AnimationStartListener> listeners = animatorSet.startListeners;
        for (AnimationStartListener startListener : listeners) {
            if (startListener != null)
                startListener.onStart();
        }
    }
}
