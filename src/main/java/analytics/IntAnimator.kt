/*
 * Wraps a ValueAnimator over the given int values. start copies the interpolator, and the duration
 * when one is set, onto the animator, registers an IntUpdateListener built on this instance and
 * starts it. onUpdate passes a value on to onProgress.
 */
package analytics

import android.animation.ValueAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/** Int counterpart of [FloatAnimator]: reports each animated value to onProgress. */
class IntAnimator(value: IntArray) {
    val animator: ValueAnimator = ValueAnimator.ofInt(*value)
    var duration: Long = -1
    var onProgress: (Int) -> Unit = {}
    var interpolator: Interpolator = LinearInterpolator()

    fun onUpdate(value: Int) = onProgress(value)

    fun start() {
        animator.interpolator = interpolator
        // The default -1 leaves the animator's own duration in place, while 0 is applied as given.
        if (duration >= 0) animator.duration = duration
        animator.addUpdateListener(IntUpdateListener(this))
        animator.start()
    }
}
