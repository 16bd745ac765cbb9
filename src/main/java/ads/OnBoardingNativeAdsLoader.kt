/*
 * Runs as a repeated timer step that requests one onboarding native ad per call and stores it in a
 * new wrapper in AdPlaceholderManager's list. The wrapper's state moves to LOADING when an ads
 * object comes back, then to LOAD_SUCCESS or LOAD_FAIL from the callback. A shared counter limits
 * it to three requests, after which the job held in adRef is cancelled.
 */
package ads

import android.app.Activity
import analytics.logDebug
import com.google.ads.pro.callback.LoadAdsCallback
import com.brinedor.ads.AdsUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Chiến lược:
 * - Tối đa 3 lần
 */
class OnBoardingNativeAdsLoader(
    private val attempts: Ref.IntRef,
    private val adRef: Ref.ObjectRef<Job?>,
    private val activity: Activity
) : suspend (Long) -> Unit {
    override suspend fun invoke(time: Long) {
        if (attempts.element >= 3) {
            adRef.element?.cancel()
            return
        }

        AdPlaceholderManager.NativeAdWrapper().also { wrapper ->
            AdPlaceholderManager.adWrappers.add(wrapper)

            // Load quảng cáo
            withContext(Dispatchers.Main) {
                val callback = object : LoadAdsCallback() {

                    override fun onLoadFailed(error: String?) {
                        super.onLoadFailed(error)
                        wrapper.state = AdPlaceholderManager.AdState.LOAD_FAIL
                        error?.logDebug("MaxUtils")
                    }

                    override fun onLoadSuccess() {
                        super.onLoadSuccess()
                        wrapper.state = AdPlaceholderManager.AdState.LOAD_SUCCESS
                        "native load success".logDebug("MaxUtils")
                    }
                }

                val nativeAds = AdsUtils.loadNativeAds(
                    activity,
                    null,
                    "ID_Native_Onboard",
                    callback
                )

                nativeAds?.let { ads ->
                    wrapper.ads = ads
                    wrapper.state = AdPlaceholderManager.AdState.LOADING
                }
            }
            // This is counted even when no ads object came back or the load failed, so the fourth
            // call cancels after three requests whatever their outcome.
            attempts.element++
        }
    }
}
