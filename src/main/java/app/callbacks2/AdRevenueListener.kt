/*
 * Forwards each paid-revenue event from a MAX ad to AdRevenueTracker.logMaxRevenue with the owning
 * manager's activity, logging the manager's tagAds first.
 */
package app.callbacks2

import android.util.Log
import app.ads2.AdRevenueTracker
import app.ads3.MaxRewardedAdsManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

class AdRevenueListener(private val owner: MaxRewardedAdsManager) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        Log.d("AdsManager","${owner.tagAds} onPaidEvent")
        val activity = owner.activity
        AdRevenueTracker.logMaxRevenue(activity, ad)
    }

}
