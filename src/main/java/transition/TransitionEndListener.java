/*
 * animateActions adds this listener to the current animator while the start of a following
 * JoinStage is posted with a delay. On end, it only calls the adapter's handler.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TransitionEndListener extends AnimatorListenerAdapter {

    public final TransitionRunner runner;

    public TransitionEndListener(TransitionRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        long time = animation.getDuration() + animation.getStartDelay();
    }

}
