/*
 * Puts a native ad from the shared adWrappers list into a container, or a shimmering placeholder
 * when the list is empty. Each NativeAdWrapper pairs an ad with its AdState, and showAdAt reads
 * that state to decide whether to draw the ad.
 */
package ads

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.pro.base.NativeAds
import com.mycartooncharacter.princess.prince.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object AdPlaceholderManager : CoroutineScope {
    enum class AdState {
        IDLE, LOADING, LOAD_FAIL, LOAD_SUCCESS, SHOWED
    }

    data class NativeAdWrapper(var ads: NativeAds<*>? = null, var state: AdState = AdState.IDLE)

    /**
     * Read by index in showAdAt; a position past the end maps to the last entry.
     */
    val adWrappers = ArrayList<NativeAdWrapper>()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    fun showAdAt(position: Int, container: FrameLayout) {
        // Example: with three wrappers, position 5 uses index 2; with none, the placeholder branch
        // runs.
        val nativeAdWrapper = adWrappers.getOrNull(position) ?: adWrappers.lastOrNull()
        if (nativeAdWrapper != null) {
            val nativeAds = nativeAdWrapper.ads
            // A wrapper without an ad or marked LOAD_FAIL leaves the container untouched, with no
            // placeholder either.
            if (nativeAds != null && nativeAdWrapper.state != AdState.LOAD_FAIL) {
                nativeAds.showAds(container)
            }
        } else {
            // No ad available yet: show a shimmering placeholder instead
            val context = container.context
            val builder = Shimmer.AlphaHighlightBuilder()
                .setDuration(1500L)
                .setRepeatDelay(500L)
                .setBaseAlpha(0.6f)
            val shimmerLayout = ShimmerFrameLayout(context)
            shimmerLayout.id = View.generateViewId()
            shimmerLayout.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            // Inflating with shimmerLayout as root attaches the layout to it, so the headline and
            // body found below get the shimmer.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_ads_medium, shimmerLayout)
            view.findViewById<View>(R.id.ad_headline)?.setBackgroundResource(R.color.lightTransparent)
            view.findViewById<View>(R.id.ad_body)?.setBackgroundResource(R.color.lightTransparent)
            shimmerLayout.setShimmer(builder.build())
            shimmerLayout.startShimmer()
            container.addView(shimmerLayout)
        }
    }

}
