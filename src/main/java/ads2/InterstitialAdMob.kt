/*
 * Loads and shows AdMob interstitials through the InterstitialAds base class, publishing progress
 * in isReadyShowAds. loadAds sets LOADING and sends a request. A failure either schedules another
 * loadAds on the main looper after a growing delay or, once maxRetries is reached, sets ERROR and
 * reports the failure. A success stores the ad, attaches the shared full-screen callback and paid
 * listener, resets the retry count and sets LOADED. showAds presents the stored ad, and
 * FullScreenCallback then sets NONE and reports show success, show failure or close to the base
 * class.
 */
package ads2

import app.analytics.FirebaseAnalyticsHolder
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.base.InterstitialAds.Status
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import app.ads2.AdRevenueTracker
import ads.manager.AdManager
import ads4.AdsManager

class InterstitialAdMob(
    activity: Activity,
    adsId: String,
    val maxRetries: Int,
    val tagAds: String
) : InterstitialAds<InterstitialAd>(activity, adsId) {

    /**
     * Created on the first successful load and reused for every later ad, so all interstitials
     * from this instance share one callback object; paidEventListener is handled the same way.
     */
    var fullScreenCallback: FullScreenCallback? = null
    var paidEventListener: PaidEventListener? = null


    /**
     * Counts consecutive failed loads. It is a Double so it compares directly with maxRetries and
     * feeds pow. It is reset to 0 on success and when retries run out.
     */
    var retryCount: Double = 0.0
    override fun loadAds() {
        super.loadAds()
        val request = AdRequest.Builder().build()
        Log.d("AdsManager", "$tagAds loadAds")
        // This is set again on every retry, so the status stays LOADING through the whole retry
        // sequence.
        isReadyShowAds.value = Status.LOADING
        InterstitialAd.load(activity, adsId, request, object :
            InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", Bundle().also {
                    it.putString("error_ads", tagAds)
                    it.putString("error_id_ads", adsId)
                    it.putString("error_event", "onAdFailedToLoad")
                    it.putInt("error_code", loadAdError.code)
                    // The message is truncated to at most 100 characters: a 140-character message
                    // keeps only its first 100.
                    it.putString(
                        "error_message", if (loadAdError.message.length < 100) {
                            loadAdError.message
                        } else {
                            loadAdError.message.substring(0, 100)
                        }
                    )
                })
                Log.d("AdsManager", "$tagAds onAdFailedToLoad ($retryCount): ${loadAdError.message}")


                // With maxRetries 3, failures one to three retry after 3, 9 and 27 seconds, and
                // the fourth sets ERROR. The exponent stops at 6, so no delay exceeds 729 seconds.
                // With maxRetries 0, the first failure sets ERROR.
                if (maxRetries > retryCount) {
                    val attemptNumber = retryCount + 1
                    retryCount = attemptNumber
                    val delayMillis = TimeUnit.SECONDS.toMillis(
                        3.0.pow(if (6 > attemptNumber) attemptNumber else 6.0).toLong()
                    ) // Tính delay (theo cấp số nhân)
                    // The retry is posted to the main looper and calls loadAds again, which
                    // repeats super.loadAds and the LOADING status.
                    Handler(Looper.getMainLooper()).postDelayed({ loadAds() }, delayMillis)
                } else {
                    retryCount = 0.0
                    // Failure reaches onLoadFailed only after retries are exhausted; failures in
                    // between are only logged and sent to analytics.
                    isReadyShowAds.value = Status.ERROR
                    onLoadFailed(loadAdError.message)
                }

            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("AdsManager", "$tagAds onAdLoaded ($retryCount): ${interstitialAd.responseInfo.mediationAdapterClassName}")
                fullScreenCallback ?: let {
                    fullScreenCallback = FullScreenCallback()
                }
                interstitialAd.fullScreenContentCallback = fullScreenCallback
                paidEventListener ?: let {
                    paidEventListener = PaidEventListener()
                }
                interstitialAd.onPaidEventListener = paidEventListener
                // ads is assigned only here, so a failed load leaves any earlier ad in place.
                ads = interstitialAd
                retryCount = 0.0
                isReadyShowAds.value = Status.LOADED
                onLoadSuccess()
            }
        })
    }

    override fun showAds(frameLayout: FrameLayout?) {
        // If ads is null or not an InterstitialAd, the safe cast skips the show call.
        super.showAds(frameLayout)
        (ads as? InterstitialAd)?.show(activity)
    }


    inner class FullScreenCallback : FullScreenContentCallback() {
        override fun onAdClicked() {
            Log.d("AdsManager", "$tagAds onAdClicked")
        }

        override fun onAdDismissedFullScreenContent() {
            Log.d("AdsManager", "$tagAds onAdDismissedFullScreenContent")
            // Clears the flag set in onAdShowedFullScreenContent before onAdClosed notifies the
            // base class.
            AppOpenAdsManager.isAdOtherShowFullScreen = false
            onAdClosed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", Bundle().also {
                it.putString("error_ads", tagAds)
                it.putString("error_id_ads", adsId)
                it.putString("error_event", "onAdFailedToShowFullScreenContent")
                it.putInt("error_code", adError.code)
                it.putString(
                    "error_message", if (adError.message.length < 100) {
                        adError.message
                    } else {
                        adError.message.substring(0, 100)
                    }
                )
            })
            Log.d("AdsManager", "$tagAds onAdFailedToShowFullScreenContent: ${adError.message}")
            // NONE after a failed show, so isReadyShowAds no longer reports a loaded ad; no reload
            // is started here.
            isReadyShowAds.value = Status.NONE
            onShowFailed(adError.message)
        }

        override fun onAdImpression() {
            Log.d("AdsManager", "$tagAds onAdImpression")
        }

        override fun onAdShowedFullScreenContent() {
            Log.d("AdsManager", "$tagAds onAdShowedFullScreenContent")
            AppOpenAdsManager.isAdOtherShowFullScreen = true
            // lastShowTime is recorded only for ids that isInterAllIds accepts; other ids leave it
            // unchanged.
            if (AdManager.getInstance().isInterAllIds(adsId)) {
                AdsManager.lastShowTime = System.currentTimeMillis()
            }
            isReadyShowAds.value = Status.NONE
            onShowSuccess()
        }
    }

    inner class PaidEventListener : OnPaidEventListener {
        override fun onPaidEvent(adValue: AdValue) {
            Log.d("AdsManager", "$tagAds onPaidEvent")
            // Each paid event logs revenue with the activity, the reported value and this ad unit
            // id.
            AdRevenueTracker.logAdmobRevenue(activity, adValue, adsId)
        }
    }
}
