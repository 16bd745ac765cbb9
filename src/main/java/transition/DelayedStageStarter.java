/*
 * TransitionRunner.animateActions posts this runnable, delayed by the longest animator's end time,
 * when a JoinStage follows the current stage in forward mode. When it runs, it ends the current
 * stage and starts stage index + 1 with a fresh clone of the runner's end layout.
 */
package transition;

import android.view.View;

import layout.LayoutSize;
import stages.EmptyIntentConfig;

public final class DelayedStageStarter implements Runnable {

    public final TransitionSet transition;
    public final TransitionRunner runner;

    public final View view;
    public final LayoutSize layoutParams;
    public final EmptyIntentConfig stage;

    public final int index;

    public DelayedStageStarter(TransitionRunner runner, EmptyIntentConfig stage, TransitionSet transition, View view, LayoutSize layoutParams, int index) {
        this.runner = runner;
        this.stage = stage;
        this.transition = transition;
        this.view = view;
        this.layoutParams = layoutParams;
        this.index = index;
    }

    @Override
    public void run() {
        // Clearing currentAnimator first means the next stage's longest-animator tracking starts
        // from nothing.
        runner.currentAnimator = null;
        stage.finish(transition);
        runner.runStage(view, layoutParams, runner.endLayout.clone(), transition, index + 1);
    }

}
