/*
 * Builds an unstarted, decelerating integer ValueAnimator, and registers a detach callback on a
 * ViewGroup.
 */
package ui.motion

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.annotation.CheckResult

@CheckResult
fun createIntAnimator(
    from: Int,
    to: Int,
    duration: Long,
    onUpdate: (ValueAnimator) -> Unit,
    onEnd: () -> Unit,
) = ValueAnimator.ofInt(from, to).apply {
    interpolator = DecelerateInterpolator()
    this.duration = duration
    addUpdateListener(AnimationUpdateListener(onUpdate, onEnd))
    addListener(AnimationEndListener(onUpdate, onEnd))
}

/**
 * The listener removes itself on the first detach, so the callback runs only once.
 */
fun ViewGroup.addDetachListener(onAttached: (View) -> Unit) =
    addOnAttachStateChangeListener(DetachCallbackListener(this, onAttached))
