/*
 * Mutable timing settings that TransitionRunner applies to animators: duration (300 ms by
 * default), start delay, interpolator, and repeat count and mode. It also holds the reversing and
 * useStartDelay flags that TransitionSet and the runner read.
 */
package transition;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public final class TransitionTiming implements Cloneable {

    public long duration = 300L;

    public long startDelay = 0L;

    public TimeInterpolator interpolator = null;
    public boolean interpolating = true;

    public boolean reversing = false;

    public boolean useStartDelay = false;

    public int repeatCount = 0;
    public int repeatMode = ValueAnimator.RESTART;

    @NonNull
    @Override
    public TransitionTiming clone() {
        // Because the class is Cloneable, super.clone makes a shallow copy that shares the
        // interpolator. The catch branch falls back to the copy constructor, which copies the same
        // fields.
        try {
            return (TransitionTiming) super.clone();
        } catch (CloneNotSupportedException e) {
            return new TransitionTiming(this);
        }
    }

    public void copyFrom(TransitionTiming timing) {
        duration = timing.duration;
        startDelay = timing.startDelay;
        interpolator = timing.interpolator;
        interpolating = timing.interpolating;
        reversing = timing.reversing;
        useStartDelay = timing.useStartDelay;
        repeatMode = timing.repeatMode;
        repeatCount = timing.repeatCount;
    }

    public TransitionTiming() {

    }

    public TransitionTiming(TransitionTiming timing) {
        copyFrom(timing);
    }
}
