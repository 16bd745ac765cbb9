/*
 * Routes Animator lifecycle callbacks to two FloatAnimators: start goes to one owner's onStart,
 * end to the other's onEnd.
 */
package analytics

import android.animation.Animator

class DualAnimatorListener(
    private val endOwner: FloatAnimator,
    private val startOwner: FloatAnimator
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        endOwner.onEnd()
    }

    /**
     * Nothing runs here, but Android still calls onAnimationEnd after a cancel, so onEnd runs then
     * too.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        startOwner.onStart()
    }
}
