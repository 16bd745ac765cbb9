// Stand-in for a part of the view-animation library of animation/* (not served by the registry): a transition
// that brings its own animator (or none).
package custom;

import android.animation.Animator;

import animation.ViewInfoTracker;
import transition.Transition;

public abstract class CustomTransition extends Transition {
    public ViewInfoTracker tracker;

    public abstract Animator createAnimator();
}
