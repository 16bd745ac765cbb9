/*
 * Provides a banner base class that can show a shimmering placeholder before an ad arrives. It
 * inflates a layout into a new ShimmerFrameLayout, starts the shimmer and attaches it to a given
 * FrameLayout. Subclasses override the empty destroy, resume and pause hooks. The isEnableShimmer
 * flag stops a second call from building another placeholder while one is pending. The flag is
 * cleared once the posted add runs, or at once when no container is given.
 */
package com.google.ads.pro.base

import android.app.Activity
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.mycartooncharacter.princess.prince.R
import ads3.AdsManager

@Keep
abstract class BannerAds<T>(
    activity: Activity,
    var container: FrameLayout?,
    adsId: String
) : AdsManager<T>(activity, adsId) {
    /**
     * Stays true while a placeholder is built or waiting for its posted add, so a call made
     * meanwhile returns at once.
     */
    private var isEnableShimmer = false
    var shimmer: ShimmerFrameLayout? = null

    open fun destroyAds() {}
    open fun resumeAds() {}
    open fun pauseAds() {}

    /**
     * This container parameter shadows the constructor property, so the placeholder goes into the
     * view passed here, not into this.container.
     */
    fun enableShimmer(
        container: FrameLayout?,
        layoutAdId: Int = R.layout.shimmer_banner,
        @ColorRes baseColor: Int = R.color.shimmer_base_color,
        @ColorRes highlightColor: Int = R.color.shimmer_highlight_color
    ) {
        if (isEnableShimmer) return
        isEnableShimmer = true
        val b = Shimmer.ColorHighlightBuilder()
        val shimmerColor = ContextCompat.getColor(activity, baseColor)
        val maskColor = ContextCompat.getColor(activity, highlightColor)
        // ------------------------ Config --------------------------
        // Replace the RGB part of the base color and keep its alpha
        b.setBaseColor(shimmerColor)
        b.setHighlightColor(maskColor)
        // The highlight sweeps for 1500 ms, then waits 500 ms before repeating.
        b.setDuration(1500).setRepeatDelay(500).setBaseAlpha(0.6f)
        shimmer = ShimmerFrameLayout(activity)
        val data =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        shimmer!!.layoutParams = data
        activity.layoutInflater.inflate(layoutAdId, shimmer)
        shimmer!!.setShimmer(b.build())
        shimmer!!.startShimmer()
        // With no container the placeholder is built and animating but never attached, and the
        // flag is released so a later call can try again.
        if (container == null) {
            isEnableShimmer = false
            return
        }
        container.post {
            container.addView(shimmer)
            isEnableShimmer = false
        }
    }
}
