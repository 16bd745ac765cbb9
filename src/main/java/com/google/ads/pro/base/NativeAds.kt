/*
 * Provides a native ad base that can show a shimmering skeleton of the ad's own layout while the
 * ad loads. enableShimmer inflates layoutAdId into a new ShimmerFrameLayout. It blanks the text of
 * known ad views and paints them a translucent color so only their shapes show. It then starts an
 * alpha-highlight shimmer and posts an add to container. The isEnableShimmer flag keeps
 * overlapping calls from building twice, and it is released after the posted add, or at once when
 * container is null.
 */
package com.google.ads.pro.base

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.mycartooncharacter.princess.prince.R
import ads3.AdsManager

@Keep
abstract class NativeAds<T>(
    activity: Activity,
    var container: FrameLayout?,
    @LayoutRes private var layoutAdId: Int,
    adsId: String
) : AdsManager<T>(activity, adsId) {
    private var isEnableShimmer = false
    var shimmer: ShimmerFrameLayout? = null
    var timeStartLoadAds: Long = 0

    open fun destroyAds() {}

    fun enableShimmer() {
        if (isEnableShimmer) return
        isEnableShimmer = true
        val b = Shimmer.AlphaHighlightBuilder()
        b.setClipToChildren(true)
        b.setDuration(1500).setRepeatDelay(500).setBaseAlpha(0.6f)

        shimmer = ShimmerFrameLayout(activity)
        shimmer!!.id = View.generateViewId()
        // ConstraintLayout params extend MarginLayoutParams, and the FrameLayout container
        // converts them on addView; MATCH_PARENT both ways makes the skeleton fill it.
        val data =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        shimmer!!.layoutParams = data
        // Inflating with a root attaches the layout and returns the root, so container_shimmer is
        // the ShimmerFrameLayout itself, and the bg_ads background lands on it.
        val container_shimmer = activity.layoutInflater.inflate(layoutAdId, shimmer)
        container_shimmer.setBackgroundResource(R.drawable.bg_ads)
        // Each view is looked up in its own try, so a layout that lacks the id, or holds another
        // view type under it, skips only that step. findViewById gives null for a missing id, and
        // the property access on null throws, which the catch swallows.
        try {
            container_shimmer.findViewById<TextView>(R.id.ic_ad).apply {
                this.text = ""
                this.setBackgroundResource(R.color.lightTransparent)
            }
        } catch (ignore: Exception) {
        }
        try {
            container_shimmer.findViewById<TextView>(R.id.ad_headline).apply {
                this.text = ""
                this.setBackgroundResource(R.color.lightTransparent)
            }
        } catch (ignore: Exception) {
        }
        try {
            container_shimmer.findViewById<TextView>(R.id.ad_body).apply {
                this.text = ""
                this.setBackgroundResource(R.color.lightTransparent)
            }
        } catch (ignore: Exception) {
        }
        try {
            container_shimmer.findViewById<TextView>(R.id.ad_advertiser).apply {
                this.text = ""
                this.setBackgroundResource(R.color.lightTransparent)
            }
        } catch (ignore: Exception) {
        }
        try {
            container_shimmer.findViewById<ImageView>(R.id.ad_app_icon).apply {
                this.setBackgroundResource(R.color.lightTransparent)
            }
        } catch (ignore: Exception) {
        }
        try {
            container_shimmer.findViewById<FrameLayout>(R.id.ad_media).apply {
                this.setBackgroundResource(R.color.lightTransparent)
            }
        } catch (ignore: Exception) {
        }
        try {
            container_shimmer.findViewById<FrameLayout>(R.id.ad_options_view).apply {
                this.setBackgroundResource(R.color.lightTransparent)
            }
        } catch (ignore: Exception) {
        }
        // The button also drops its background tint so the translucent color shows unchanged, and
        // its label is blanked.
        try {
            container_shimmer.findViewById<Button>(R.id.ad_call_to_action).apply {
                this.setBackgroundResource(R.color.lightTransparent)
                this.backgroundTintList = null
                this.text = ""
            }
        } catch (ignore: Exception) {
        }

        shimmer!!.setShimmer(b.build())
        shimmer!!.startShimmer()
        // The posted block reads this.container and this.shimmer when it runs, not when posted, so
        // a change to either in between is what gets used, and a container set to null by then
        // means nothing is added.
        container?.run {
            post {
                this@NativeAds.container?.addView(this@NativeAds.shimmer)
                isEnableShimmer = false
            }
        } ?: run {
            isEnableShimmer = false
        }
    }
}
