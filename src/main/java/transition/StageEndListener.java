package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import layout.LayoutSize;
import stages.EmptyIntentConfig;

/**
 * animateActions attaches this listener to the last-ending animator of a forward, non-reverse
 * stage. When that animator ends, the listener clears currentAnimator, finishes the stage and
 * starts stage index + 1.
 */
public final class StageEndListener extends AnimatorListenerAdapter {

    public final TransitionSet transition;
    public final TransitionRunner runner;

    public final View view;
    public final LayoutSize layoutParams;
    public final EmptyIntentConfig stage;

    public final int index;

    public StageEndListener(TransitionRunner runner, EmptyIntentConfig stage, TransitionSet transition, View view, LayoutSize layoutParams, int index) {
        this.runner = runner;
        this.stage = stage;
        this.transition = transition;
        this.view = view;
        this.layoutParams = layoutParams;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        long time = animation.getDuration() + animation.getStartDelay();
        runner.currentAnimator = null;
        stage.finish(transition);
        // Each next stage receives its own clone of endLayout, so changes made by one stage do not
        // reach the shared target.
        runner.runStage(view, layoutParams, runner.endLayout.clone(), transition, index + 1);
    }

}
