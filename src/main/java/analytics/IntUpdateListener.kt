/*
 * Passes each frame's animated value, cast to Int, to its IntAnimator's onUpdate.
 */
package analytics

import android.animation.ValueAnimator

class IntUpdateListener(private val owner: IntAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = owner.onUpdate(animation.animatedValue as Int)
}
