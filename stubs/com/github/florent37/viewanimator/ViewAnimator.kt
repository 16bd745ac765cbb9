// Stand-in for florent37 ViewAnimator (not served): plays a chain of AnimationBuilder steps one
// after another.
package com.github.florent37.viewanimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver

class ViewAnimator {
    private val builders = ArrayList<AnimationBuilder>()
    private var animatorSet: AnimatorSet? = null
    private var startListener: AnimationListener.Start? = null
    private var stopListener: AnimationListener.Stop? = null

    internal fun addBuilder(views: Array<out View>): AnimationBuilder =
        AnimationBuilder(this, views).also { builders += it }

    fun onStart(listener: AnimationListener.Start) = apply { startListener = listener }

    fun onStop(listener: AnimationListener.Stop) = apply { stopListener = listener }

    fun start(): ViewAnimator {
        val first = builders.first()
        val view = first.firstView()
        if (first.waitForHeight && view.height == 0) {
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    play()
                    return true
                }
            })
        } else {
            play()
        }
        return this
    }

    private fun play() {
        animatorSet = AnimatorSet().apply {
            val steps = ArrayList<Animator>()
            for (builder in builders) {
                val set = builder.createAnimatorSet()
                if (builder.withPrevious && steps.isNotEmpty()) {
                    steps[steps.size - 1] = AnimatorSet().apply { playTogether(steps.last(), set) }
                } else {
                    steps += set
                }
            }
            playSequentially(steps)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    startListener?.onStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    stopListener?.onStop()
                }
            })
            start()
        }
    }

    fun cancel() {
        animatorSet?.cancel()
    }

    companion object {
        const val INFINITE = ValueAnimator.INFINITE
        const val REVERSE = ValueAnimator.REVERSE

        @JvmStatic
        fun animate(vararg views: View): AnimationBuilder = ViewAnimator().addBuilder(views)
    }
}
