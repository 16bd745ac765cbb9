package app.ads

import android.util.Log
import app.ads2.AdRevenueTracker
import app.ads3.AppOpenAdsMax
import app.callback.AdCallbackReceiver
import app.event.AdEventSource
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/**
 * type chooses the role: 0 expects a PaidAdInfo target in invoke, while onAdRevenuePaid always
 * expects an AppOpenAdsMax target.
 */
class AdRevenueListener(private val target: Any, private val type: Int) : MaxAdRevenueListener,
    AdEventSource.AdFailureCallback {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val info = target as PaidAdInfo
                val result = p1 as AdResultReceiver
                // Hands the stored paid-ad info to the receiver passed in.
                result.onPaidAdInfoChanged(info)
            }

            else -> {
                val result = p1 as AdCallbackReceiver
            }
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        val appOpenAds = target as AppOpenAdsMax
        Log.d("AdsManager", appOpenAds.tag + " onPaidEvent")
        // Revenue is logged against the ad owner's activity.
        AdRevenueTracker.logMaxRevenue(appOpenAds.activity, ad)
    }
}
