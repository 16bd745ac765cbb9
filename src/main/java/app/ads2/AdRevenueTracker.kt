/*
 * Logs each ad impression's revenue from AppLovin MAX or AdMob to Firebase Analytics. Both methods
 * also add that revenue to one running total, kept as a Float under the same key in the "prox"
 * SharedPreferences, so impressions from both networks feed a single accumulator. When the total
 * reaches 0.01, a summary event is sent and the total is reset to zero. The AdMob path also
 * forwards revenue to AppsFlyer, but only when an ad unit ID is supplied.
 */
package app.ads2

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log

import app.analytics.FirebaseAnalyticsHolder

import com.applovin.mediation.MaxAd
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.google.android.gms.ads.AdValue

import java.util.Currency
import java.util.HashMap
import java.util.Locale

/**
 * 広告収益のロガー (AppLovin MAX / AdMob)
 */
object AdRevenueTracker {

    fun logMaxRevenue(context: ContextWrapper, ad: MaxAd) {
        val analytics = FirebaseAnalyticsHolder.getAnalytics()
        val params = Bundle().apply {
            putDouble("value", ad.revenue)
            putString("currency", "USD")
            putString("adNetwork", ad.networkName)
            putString("adFormat", ad.format.toString())
        }
        analytics.logEvent("Ad_Impression_Revenue", params)

        // 収益を累積し、0.01 以上になったら合計イベントを送って累積をリセットする
        val prefs = context.getSharedPreferences("prox", Context.MODE_PRIVATE)
        // The sum is narrowed to Float before the check. For example, a cached 0.004 plus revenue
        // 0.007 gives about 0.011, which is sent and clears the cache. A cached 0.004 plus 0.003
        // gives about 0.007, which is stored for the next impression instead.
        val accumulated = (prefs.getFloat("TaichiTroasCache", 0f) + ad.revenue).toFloat()
        if (accumulated.toDouble() >= 0.01) {
            analytics.logEvent("Total_Ads_Revenue_001", Bundle().apply {
                putDouble("value", accumulated.toDouble())
                putString("currency", "USD")
            })
            prefs.edit().putFloat("TaichiTroasCache", 0f).apply()
        } else {
            prefs.edit().putFloat("TaichiTroasCache", accumulated).apply()
        }
    }

    fun logAdmobRevenue(context: ContextWrapper, adValue: AdValue, adUnitId: String?) {
        val analytics = FirebaseAnalyticsHolder.getAnalytics()
        // AdMob reports value in millionths of the currency unit, so 2500 micros becomes 0.0025.
        val revenue = adValue.valueMicros.toDouble() / 1_000_000
        val params = Bundle().apply {
            putDouble("value", revenue)
            putString("currency", "USD")
            putString("precisionType", adValue.precisionType.toString())
        }
        analytics.logEvent("Ad_Impression_Revenue", params)

        // 収益を累積し、0.01 以上になったら合計イベントを送って累積をリセットする
        val prefs = context.getSharedPreferences("prox", Context.MODE_PRIVATE)
        // Same accumulator and key as the MAX path, so an AdMob impression can push a total built
        // from MAX revenue over the threshold.
        val accumulated = (prefs.getFloat("TaichiTroasCache", 0f) + revenue).toFloat()
        if (accumulated.toDouble() >= 0.01) {
            analytics.logEvent("Total_Ads_Revenue_001", Bundle().apply {
                putDouble("value", accumulated.toDouble())
                putString("currency", "USD")
            })
            prefs.edit().putFloat("TaichiTroasCache", 0f).apply()
        } else {
            prefs.edit().putFloat("TaichiTroasCache", accumulated).apply()
        }
        Log.d("Appsflyer", "log: $adUnitId")
        // With a null ad unit ID only the Firebase events above are sent, and AppsFlyer receives
        // nothing for this impression.
        if (adUnitId != null) {
            Log.d("Appsflyer", "log: $adUnitId")
            val eventValues = HashMap<String, String>().apply {
                put("country", "US")
                put("ad_unit", adUnitId)
                put("ad_type", adValue.precisionType.toString())
            }
            AppsFlyerAdRevenue.logAdRevenue(
                "googleadmob",
                MediationNetwork.googleadmob,
                Currency.getInstance(Locale.US),
                revenue,
                eventValues,
            )
        }
    }
}
