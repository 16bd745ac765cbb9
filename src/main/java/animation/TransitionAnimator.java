/*
 * Shared state for one transition run: the views and their ViewInfos, the listeners fired around
 * the AnimatorSet, the pending-view list and tracker used while building, and the set itself once
 * it is built.
 */
package animation;

import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import listener.AnimationEndListener;
import listener.AnimationStartListener;

public final class TransitionAnimator {
    public final ArrayList<AnimationEndListener> endListeners = new ArrayList<>();
    public final ArrayList<AnimationStartListener> startListeners = new ArrayList<>();
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * In milliseconds, and read only when the set is built.
     */
    public Long duration = 300L;
    public final ArrayList<ViewInfo> viewInfos = new ArrayList<>();
    public final ArrayList<View> targets = new ArrayList<>();
    public final ViewInfoTracker tracker = new ViewInfoTracker();
    public View anchorView;
    public AnimatorSet animatorSet;
}
