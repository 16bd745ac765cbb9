/*
 * Keeps a shared list of native ad slots and shows one of them in a given container, doing nothing
 * when the ad-removal purchase flag is set. The slot at the requested index is used, or else the
 * last slot. A slot that failed to load shows nothing, and any other slot hands the container to
 * its ads object. When no slot exists yet, a shimmering placeholder built from the medium ad
 * layout is added instead. Loaders append slots and update their state from load callbacks.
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
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object NativeAdManager : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Loaders append slots in attempt order, so an index passed to showAd refers to the nth load
     * attempt.
     */
    val adSlots = arrayListOf<NativeAdWrapper>()

    fun showAd(adIndex: Int, container: FrameLayout) {
        if (PurchaseHelper.isPurchased()) return

        // Không có slot ở vị trí adIndex thì dùng slot cuối cùng
        (adSlots.getOrNull(adIndex) ?: adSlots.lastOrNull()).also {
            // Example: with two slots, adIndex 5 falls back to slot 1, so only an empty list
            // reaches the placeholder branch.
            if (it != null) {
                if (it.state != AdLoadState.LOAD_FAIL) {
                    it.ads?.showAds(container)
                }
            } else {
                val context = container.context
                val shimmerBuilder = Shimmer.AlphaHighlightBuilder().setDuration(1500L).setRepeatDelay(500L).setBaseAlpha(0.6f)

                // Bọc trong ShimmerFrameLayout
                val shimmerLayout = ShimmerFrameLayout(context).apply {
                    id = View.generateViewId()
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,          // PURPOSE: Chiều rộng full width
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_ads_medium,
                    shimmerLayout
                )

                // Màu nền ad_headline
                view.findViewById<View>(R.id.ad_headline)?.apply {
                    setBackgroundResource(R.color.lightTransparent)
                }
                // Màu nền ad_body
                view.findViewById<View>(R.id.ad_body)?.apply {
                    setBackgroundResource(R.color.lightTransparent)
                }

                shimmerLayout.setShimmer(
                    shimmerBuilder.build()
                )
                shimmerLayout.startShimmer()

                // Thêm shimmer layout vào container ads
                container.addView(shimmerLayout)
            }
        }
    }

    data class NativeAdWrapper(
        var ads: NativeAds<*>? = null,
        var state: AdLoadState = AdLoadState.IDLE
    )

    enum class AdLoadState {
        IDLE, LOADING, LOAD_FAIL, LOAD_SUCCESS
    }
}
