/*
 * Animator listener that reacts only to the end of an animation by calling its FloatAnimator's
 * onEnd; the other callbacks do nothing.
 */
package analytics

import android.animation.Animator

class EndCallbackListener(private val owner: FloatAnimator) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        owner.onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
