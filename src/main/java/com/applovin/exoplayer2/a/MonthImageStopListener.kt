/*
 * Finishes one step of a MonthlyOverlayView's queued animations: on stop it resets the icon view,
 * sets the month image on the MonthView, then stops the current animator and starts the next one
 * taken from the queue.
 */
package com.applovin.exoplayer2.a

import analytics.ImageResource
import analytics.stopAnimator
import com.github.florent37.viewanimator.AnimationListener
import com.master.timewarp.view.widget.MonthView
import overlay.MonthlyOverlayView

class MonthImageStopListener(
    @JvmField val target: Any?,
    @JvmField val view: Any?,
    @JvmField val image: Any?
) : AnimationListener.Stop {

    override fun onStop() {
        val monthView = view
        // Each cast throws ClassCastException if image, target or view has another type.
        val month = image as ImageResource
        (target as MonthlyOverlayView).apply {
            // Zero scale leaves the icon invisible and untranslated until a later animation
            // changes it.
            binding.iconView.translationX = 0f
            binding.iconView.translationY = 0f
            binding.iconView.scaleX = 0f
            binding.iconView.scaleY = 0f
            (monthView as MonthView).setImageMonth(month)
            animator?.stopAnimator()
            // Start the next queued animation, if any
            animator = animators.poll()?.start()
        }
    }
}
