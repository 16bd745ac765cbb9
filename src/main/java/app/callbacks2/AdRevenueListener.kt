package app.callbacks2

import android.util.Log
import app.ads2.AdRevenueTracker
import app.ads3.MaxRewardedAdsManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import events.AdEventSource.AdFailureCallback

class AdRevenueListener(private val owner: MaxRewardedAdsManager) : AdFailureCallback, MaxAdRevenueListener {
    override fun invoke(listener: Any?) {
        // Only the listener's type is checked
        (listener as EventListener).javaClass
    }

    /**
     * Each paid-revenue event is logged against the manager's current activity and traced under
     * its tag.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        Log.d("AdsManager","${owner.tag} onPaidEvent")
        val activity = owner.getActivity()
        AdRevenueTracker.logMaxRevenue(activity, ad)
    }

}
