/*
 * A frame holding one padded image that wobbles endlessly, by scaling and tilting, from the moment
 * it is built. setImageMonthDefault records the image as monthImage and starts the wobble.
 * setImageMonth shows an image without recording it and cancels the wobble.
 */
package com.master.timewarp.view.widget

import analytics.ImageResource
import analytics.buildDrawable
import analytics.dpToPx
import analytics.loadImageDefault
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.github.florent37.viewanimator.ViewAnimator
import app.timewarp.DrawableStyleInit

class MonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Null until setImageMonthDefault is first called. After that it holds the last default image,
     * not whatever setImageMonth last showed.
     */
    var monthImage: ImageResource? = null
        private set
    val imageView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        // Four dp converted to pixels, so the inset matches across screen densities.
        val padding = 4.dpToPx
        setPadding(padding, padding, padding, padding)
    }
    /**
     * Assigned in init, which runs after imageView is initialised because initialisers execute in
     * declaration order.
     */
    val animator: ViewAnimator
    fun setImageMonth(res: ImageResource) {
        imageView.loadImageDefault(res)
        animator.cancel()
    }

    fun setImageMonthDefault(res: ImageResource) {
        monthImage = res
        imageView.loadImageDefault(res)
        animator.start()
    }

    init {
        // The image fills the whole frame.
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        background = buildDrawable(DrawableStyleInit)
        // Endless wobble with a randomized period
        animator = ViewAnimator.animate(imageView).apply {
            dp()
            scale(1f, 0.96f, 1f, 0.96f)
            rotation(0f, 5f, 0f, -5f, 0f)
            // Each view picks its period once, between 3500 and 4000 ms, so several MonthViews
            // drift out of step.
            duration((3500L..4000L).random())
            repeatCount(ViewAnimator.INFINITE)
            // REVERSE plays every other cycle backwards, so the motion has no jump at the loop
            // point.
            repeatMode(ViewAnimator.REVERSE)
        }.start()
    }
}
