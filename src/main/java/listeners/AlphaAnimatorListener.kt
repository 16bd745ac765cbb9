package listeners

import analytics.FloatAnimator
import android.animation.ValueAnimator

/** Animator update handler; [ordinal] selects which one runs on [self]. */
class AlphaAnimatorListener(val self: Any, val ordinal: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (ordinal) {
            else -> with(self as FloatAnimator) {
                // The value is the interpolated output, while animatedFraction is the elapsed
                // progress in 0..1.
                onProgress(animation.animatedValue as Float)
                onUpdate(animation.animatedFraction)
            }
        }
    }
}
