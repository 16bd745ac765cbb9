// Stand-in for a part of the view-animation library of animation/* (not served by the registry): a transition
// that places the view; each axis it sets is animated.
package position;

import android.view.View;

import animation.ViewInfoTracker;
import transition.Transition;

public abstract class PositionTransition extends Transition {
    public boolean animateX = true;
    public boolean animateY = true;
    protected ViewInfoTracker tracker;

    public void setTracker(ViewInfoTracker tracker) {
        this.tracker = tracker;
    }

    /** The view's left edge once placed, or null. */
    public abstract Float getX(View view);

    /** The view's top edge once placed, or null. */
    public abstract Float getY(View view);
}
