package ads

import android.app.Activity
import analytics.logDebugWithTag
import com.google.ads.pro.callback.LoadAdsCallback
import com.brinedor.ads.AdsUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Chiến lược:
 * - Tối đa 4 lần
 */
class ScanTutorialNativeAdsLoader(
    private val attempts: Ref.IntRef,
    private val adRef: Ref.ObjectRef<Job?>,
    private val activity: Activity
) {
    /**
     * The shared counter and job let repeated calls stop after 4 loads; the fifth call cancels the
     * job and adds no slot.
     */
    suspend operator fun invoke(time: Long) {
        if (attempts.element >= 4) {
            adRef.element?.cancel()
            return
        }

        NativeAdManager.NativeAdWrapper().also { wrapper ->
            NativeAdManager.adSlots.add(wrapper)

            // Load quảng cáo
            withContext(Dispatchers.Main) {
                // Attempts 0 and 1 load ID_Native_Tutorial12, and attempts 2 and 3 load
                // ID_Native_Tutorial34.
                val adUnit = if(attempts.element <= 1) "ID_Native_Tutorial12" else "ID_Native_Tutorial34"
                val callback = object : LoadAdsCallback() {

                    override fun onLoadFailed(error: String?) {
                        super.onLoadFailed(error)
                        wrapper.state = NativeAdManager.AdLoadState.LOAD_FAIL
                        error?.logDebugWithTag("MaxUtils")
                    }

                    override fun onLoadSuccess() {
                        super.onLoadSuccess()
                        wrapper.state = NativeAdManager.AdLoadState.LOAD_SUCCESS
                        "native load success".logDebugWithTag("MaxUtils")
                    }
                }

                val nativeAds = AdsUtils.loadNativeAds(
                    activity,
                    null,
                    adUnit,
                    callback
                )

                nativeAds?.let { ads ->
                    wrapper.ads = ads
                    // This is set only when loadNativeAds returns an ad; otherwise the slot stays
                    // IDLE with no ad, and showAd shows nothing for it.
                    wrapper.state = NativeAdManager.AdLoadState.LOADING
                }
            }
            attempts.element++
        }
    }
}
