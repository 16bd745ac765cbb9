package ui.motion

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/** Calls onEnd once the animator has ended. */
class AnimationEndListener(
    val onUpdate: (ValueAnimator) -> Unit,
    val onEnd: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = onEnd()
}
