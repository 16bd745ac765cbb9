// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): one animated change of a
// view, with its own timing once added to a TransitionSet.
package stages;

import android.animation.Animator;
import android.view.View;

import transition.TransitionTiming;

public abstract class HomeAdAction<T> implements Cloneable {
    public TransitionTiming timing;
    /** Set by the runner when the transition plays backwards. */
    public boolean reverse;

    public abstract Animator createAnimator(View view);

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
