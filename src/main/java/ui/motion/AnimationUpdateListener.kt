package ui.motion

import android.animation.ValueAnimator

/** Forwards each frame of the animator to onUpdate. */
class AnimationUpdateListener(
    val onUpdate: (ValueAnimator) -> Unit,
    val onEnd: () -> Unit,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = onUpdate(animation)
}
