/*
 * Record for one view: the view itself, the transitions applied to it, the views those transitions
 * target, the animators built for it, and the final rotation, scale and translation that other
 * views are measured against.
 */
package animation;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import transition.Transition;

public final class ViewInfo {

    public final ArrayList<Animator> animators;
    public final ArrayList<Transition> transitions;
    public final ArrayList<View> targetViews;
    public final View view;
    public Float rotation;
    public Float scaleX;
    public Float scaleY;
    public Float translationX;
    public Float translationY;

    public ViewInfo(TransitionAnimator holder, ImageView imageView) {
        view = imageView;
        animators = new ArrayList<>();
        transitions = new ArrayList<>();
        targetViews = new ArrayList<>();
    }

}
