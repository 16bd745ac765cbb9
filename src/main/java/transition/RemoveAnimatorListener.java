/*
 * This listener is attached to each animator that animateActions creates, and it removes that same
 * animator from the runner's runningAnimators list when the animator ends.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RemoveAnimatorListener extends AnimatorListenerAdapter {

    public final TransitionRunner runner;
    public final Animator animator;

    public RemoveAnimatorListener(TransitionRunner runner, Animator animator) {
        this.runner = runner;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        runner.runningAnimators.remove(animator);
    }

}
