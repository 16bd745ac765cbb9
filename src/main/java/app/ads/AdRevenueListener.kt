package app.ads

import android.util.Log
import app.ads2.AdRevenueTracker
import app.ads3.AppOpenAdsMax
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/**
 * Revenue listener of a MAX app-open ad: onAdRevenuePaid expects an AppOpenAdsMax target; type is
 * not read here.
 */
class AdRevenueListener(private val target: Any, private val type: Int) : MaxAdRevenueListener {

    override fun onAdRevenuePaid(ad: MaxAd) {
        val appOpenAds = target as AppOpenAdsMax
        Log.d("AdsManager", appOpenAds.tagAds + " onPaidEvent")
        // Revenue is logged against the ad owner's activity.
        AdRevenueTracker.logMaxRevenue(appOpenAds.activity, ad)
    }
}
