package androidx.camera.extensions

import ads2.BannerAdMob
import android.util.Log
import app.ads2.AdRevenueTracker
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

// Paid-event listener of an AdMob banner; the wrapped target must be the BannerAdMob.
class AdsPaidEventHandler(@JvmField val target: Any?) : OnPaidEventListener {

    override fun onPaidEvent(value: AdValue) {
        val bannerAdMob = target as BannerAdMob
        Log.d("AdsManager", bannerAdMob.tagAds + " onPaidEvent")
        // Revenue is attributed to this banner's activity and ad id, and the tag in the log line
        // tells banners apart.
        AdRevenueTracker.logAdmobRevenue(bannerAdMob.activity, value, bannerAdMob.adsId)
    }
}
