// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): a stage, the actions that
// start together, with the stage's timing and the hooks the runner calls around it.
package stages;

import android.view.ViewGroup;

import transition.TransitionSet;
import transition.TransitionTiming;

public class EmptyIntentConfig implements Cloneable {
    private final HomeAdAction<?>[] actions;
    public TransitionTiming timing;
    public ViewGroup.LayoutParams layoutParams;

    public EmptyIntentConfig(HomeAdAction<?>[] actions) {
        this.actions = actions;
    }

    public HomeAdAction<?>[] getActions() {
        return actions;
    }

    public TransitionTiming getTiming() {
        return timing;
    }

    /** Called before the stage runs; a plain stage has nothing to prepare. */
    public void prepare() {
    }

    public void initialize() {
    }

    /** Called once the stage's animators have ended. */
    public void finish(TransitionSet transition) {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
