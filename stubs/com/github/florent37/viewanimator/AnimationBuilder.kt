// Stand-in for florent37 ViewAnimator (not served): one step of a chain, the property animations
// it plays together on its views.
package com.github.florent37.viewanimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator

class AnimationBuilder(private val viewAnimator: ViewAnimator, private val views: Array<out View>) {
    private val animators = ArrayList<ObjectAnimator>()
    private var duration = -1L
    private var interpolator: Interpolator? = null
    private var repeatCount = 0
    private var repeatMode = ValueAnimator.RESTART
    private var startListener: AnimationListener.Start? = null
    private var stopListener: AnimationListener.Stop? = null
    private var valuesInDp = false
    internal var waitForHeight = false
        private set
    /** Set for a step added by andAnimate: it plays together with the step before it. */
    internal var withPrevious = false

    private fun property(name: String, vararg values: Float) = apply {
        for (view in views) animators += ObjectAnimator.ofFloat(view, name, *values)
    }

    private fun inPx(values: FloatArray): FloatArray =
        if (!valuesInDp) values else values.map { it * views.first().resources.displayMetrics.density }.toFloatArray()

    fun alpha(vararg alpha: Float) = property("alpha", *alpha)
    fun translationX(vararg x: Float) = property("translationX", *inPx(x))
    fun translationY(vararg y: Float) = property("translationY", *inPx(y))
    fun rotation(vararg rotation: Float) = property("rotation", *rotation)
    fun scale(vararg scale: Float) = property("scaleX", *scale).property("scaleY", *scale)

    /** Translation values given after this call are in dp. */
    fun dp() = apply { valuesInDp = true }

    /** Starts only once the first view has been laid out with a height. */
    fun waitForHeight() = apply { waitForHeight = true }

    fun duration(duration: Long) = apply { this.duration = duration }
    fun interpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
    fun repeatCount(repeatCount: Int) = apply { this.repeatCount = repeatCount }
    fun repeatMode(repeatMode: Int) = apply { this.repeatMode = repeatMode }
    fun onStart(listener: AnimationListener.Start) = apply { startListener = listener }
    fun onStop(listener: AnimationListener.Stop) = apply { stopListener = listener }

    fun thenAnimate(vararg views: View): AnimationBuilder = viewAnimator.addBuilder(views)

    fun andAnimate(vararg views: View): AnimationBuilder =
        viewAnimator.addBuilder(views).also { it.withPrevious = true }

    fun start(): ViewAnimator = viewAnimator.start()

    internal fun firstView(): View = views.first()

    internal fun createAnimatorSet(): AnimatorSet {
        for (animator in animators) {
            animator.repeatCount = repeatCount
            animator.repeatMode = repeatMode
        }
        return AnimatorSet().apply {
            playTogether(animators as Collection<Animator>)
            // With no duration set, each animator here keeps the platform's 300 ms default, while
            // the ViewAnimator library defaults to 3000 ms.
            if (duration >= 0) duration = this@AnimationBuilder.duration
            interpolator?.let { interpolator = it }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    startListener?.onStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    stopListener?.onStop()
                }
            })
        }
    }
}
