/*
 * Forwards paid-revenue events from a banner's MaxAdView to AdRevenueTracker, using that banner's
 * activity and logging its tagAds.
 */
package app.ads3

import android.util.Log
import app.ads2.AdRevenueTracker
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

class BannerRevenueListener(val banner: BannerAdsMax) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        Log.d("AdsManager", "${banner.tagAds} onPaidEvent")
        AdRevenueTracker.logMaxRevenue(banner.activity, ad)
    }
}
