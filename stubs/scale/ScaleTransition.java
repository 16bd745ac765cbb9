// Stand-in for a part of the view-animation library of animation/* (not served by the registry): a transition
// that scales the view; a null axis is left as it is.
package scale;

import animation.ViewInfoTracker;
import transition.Transition;

public abstract class ScaleTransition extends Transition {
    public ViewInfoTracker tracker;

    public abstract Float getScaleX();

    public abstract Float getScaleY();
}
