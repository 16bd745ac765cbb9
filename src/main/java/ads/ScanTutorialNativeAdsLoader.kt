/*
 * Runs as a repeated timer step that requests one tutorial native ad per call into a new slot
 * appended to NativeAdManager.adSlots, where showAd later reads it. Each slot becomes LOADING when
 * an ads object comes back, and LOAD_SUCCESS or LOAD_FAIL from its callback. A shared counter caps
 * it at four requests, and the next call cancels the job kept in adRef. The companion load creates
 * the counter and job reference and stores the timer job back into that reference.
 */
package ads

import android.app.Activity
import analytics.TimerScope
import analytics.logDebug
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
) : suspend (Long) -> Unit {
    override suspend fun invoke(time: Long) {
        if (attempts.element >= 4) {
            adRef.element?.cancel()
            return
        }

        NativeAdManager.NativeAdWrapper().also { wrapper ->
            NativeAdManager.adSlots.add(wrapper)

            // Load quảng cáo
            withContext(Dispatchers.Main) {
                // The unit is chosen from the count before this request: attempts 0 and 1 use the
                // Tutorial12 unit, and attempts 2 and 3 use the Tutorial34 unit.
                val adUnit = if(attempts.element <= 1) "ID_Native_Tutorial12" else "ID_Native_Tutorial34"
                val callback = object : LoadAdsCallback() {

                    override fun onLoadFailed(error: String?) {
                        super.onLoadFailed(error)
                        wrapper.state = NativeAdManager.AdLoadState.LOAD_FAIL
                        error?.logDebug("MaxUtils")
                    }

                    override fun onLoadSuccess() {
                        super.onLoadSuccess()
                        wrapper.state = NativeAdManager.AdLoadState.LOAD_SUCCESS
                        "native load success".logDebug("MaxUtils")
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
                    wrapper.state = NativeAdManager.AdLoadState.LOADING
                }
            }
            // This is counted whatever the outcome, so failed requests still use up the four.
            attempts.element++
        }
    }

    companion object {
        /**
         * Fills NativeAdManager's tutorial slots: one load every 200 ms until the fourth.
         */
        fun load(activity: Activity) {
            val attempts = Ref.IntRef()
            val job = Ref.ObjectRef<Job?>()
            job.element = TimerScope(NativeAdManager).launch(200L, ScanTutorialNativeAdsLoader(attempts, job, activity))
        }
    }
}
