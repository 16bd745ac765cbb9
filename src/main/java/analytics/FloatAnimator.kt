/*
 * Wraps a float ValueAnimator whose duration and interpolator are copied onto it each time start
 * runs. Each start swaps in fresh listeners instead of stacking them. The lifecycle listener calls
 * this object's start and end lambdas, and it reads onEnd when it fires, so a later setEndListener
 * still takes effect.
 */
package analytics

import android.animation.ValueAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import listeners.AlphaAnimatorListener

class FloatAnimator(value: FloatArray) {
    val animator: ValueAnimator = ValueAnimator.ofFloat(*value)
    /**
     * Must be set to zero or more before start, since ValueAnimator rejects a negative duration.
     */
    var duration: Long = -1
    val onStart: () -> Unit = {}
    var onEnd: () -> Unit = {}
    var onProgress: (Float) -> Unit = {}
    val onUpdate: (Float) -> Unit = {}
    var interpolator: Interpolator = LinearInterpolator()
    private var dualListener: DualAnimatorListener? = null
    private var updateListener: AlphaAnimatorListener? = null

    /**
     * Seeks the live animator to the fraction and reads back the interpolated value, which also
     * moves its current position.
     */
    fun valueAt(progress: Float): Float {
        animator.setCurrentFraction(progress)
        return animator.animatedValue as Float
    }

    fun setEndListener(listener: () -> Unit) {
        this.onEnd = listener
        // An extra end listener is added only if the animator is running without one from start.
        if (animator.isStarted && dualListener == null) {
            animator.addListener(EndCallbackListener(this))
        }
    }

    fun start() {
        animator.interpolator = interpolator
        animator.duration = duration
        // Plays the animation once.
        animator.repeatCount = 0
        // Listeners added by the previous call are removed before new ones are added.
        dualListener?.let { animator.removeListener(it) }
        updateListener?.let { animator.removeUpdateListener(it) }
        dualListener = DualAnimatorListener(this, this).also { animator.addListener(it) }
        updateListener = AlphaAnimatorListener(this, 1).also { animator.addUpdateListener(it) }

        animator.start()
    }
}
