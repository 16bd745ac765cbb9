package analytics

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View

class ScaleAnimatorBuilder(private val target: View) {
    private val properties = ArrayList<Animator>()
    private var animatorSet: AnimatorSet? = null
    var duration: Long = 300L
    var interpolator: TimeInterpolator? = null
    private var endListener: () -> Unit = {}

    /**
     * Animates scaleX through the given values.
     */
    fun scaleX(vararg value: Float) {
        properties.add(ObjectAnimator.ofFloat(target, View.SCALE_X, *value))
    }

    /**
     * Same as scaleX, but for the scaleY property.
     */
    fun scaleY(vararg value: Float) {
        properties.add(ObjectAnimator.ofFloat(target, View.SCALE_Y, *value))
    }

    fun rotate(vararg value: Float) {
        properties.add(ObjectAnimator.ofFloat(target, View.ROTATION, *value))
    }

    fun setEndListener(listener: () -> Unit) {
        endListener = listener
    }

    /** Plays every property together; the end listener runs once they are done. */
    fun start() {
        animatorSet = AnimatorSet().apply {
            playTogether(properties)
            duration = this@ScaleAnimatorBuilder.duration
            this@ScaleAnimatorBuilder.interpolator?.let { interpolator = it }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = endListener()
            })
            start()
        }
    }

    fun cancel() {
        animatorSet?.cancel()
    }

    /** Drops the built animation so the builder starts empty again. */
    fun reset() {
        properties.clear()
        animatorSet = null
    }
}
