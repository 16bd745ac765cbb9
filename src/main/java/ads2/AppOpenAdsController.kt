/*
 * Loads and shows one app-open ad on top of the InterstitialAds base, which holds the activity,
 * the ad unit id, the stored ad and the isReadyShowAds status. loadAds sets the status to LOADING
 * and requests an ad. A failed load is logged to analytics and retried after a growing delay until
 * maxRetries is reached, and then the status becomes ERROR. A successful load attaches the
 * full-screen and paid-event listeners, stores the ad and sets LOADED. showAds shows the stored
 * ad, and the full-screen callbacks then set the status to NONE and switch the manager-wide flag
 * that marks a full-screen ad as on screen.
 */
package ads2

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout

import app.ads2.AdRevenueTracker
import app.analytics.FirebaseAnalyticsHolder

import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

public class AppOpenAdsController(
    activity: Activity,
    adsId: String,
    public val maxRetries: Int,
    public val tagAds: String
) : InterstitialAds<AppOpenAd>(activity, adsId) {

    /**
     * Number of failed loads since the last success or give-up. It is reset to 0 in both cases and
     * sets the length of the next retry delay.
     */
    public var retryCount: Double = 0.0
    /**
     * Both listeners are created on the first successful load and reused for every later ad, so
     * their callbacks always report this controller's tagAds and adsId.
     */
    public var fullScreenListener: FullScreenListener? = null
    public var paidEventListener: PaidEventListener? = null

    public override fun loadAds() {
        super.loadAds()
        val adRequest = AdRequest.Builder().build()
        Log.d("AdsManager", "$tagAds loadAds")
        // A retry calls loadAds again and sets LOADING again, so the status stays LOADING through
        // the whole delay until a callback sets LOADED or ERROR.
        isReadyShowAds.setValue(InterstitialAds.Status.LOADING)
        AppOpenAd.load(activity, adsId, adRequest, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                val bundle = Bundle()
                bundle.putString("error_ads", tagAds)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onAdFailedToLoad")
                bundle.putInt("error_code", error.getCode())
                // Messages of 100 characters or more are cut to their first 100 before being sent
                // as the analytics parameter; shorter messages are sent whole.
                if (error.getMessage().length < 100) {
                    bundle.putString("error_message", error.getMessage())
                } else {
                    bundle.putString("error_message", error.getMessage().substring(0, 100))
                }
                FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", bundle)
                Log.d("AdsManager", "$tagAds onAdFailedToLoad ($retryCount): " + error.getMessage())

                // With maxRetries 0 the first failure goes straight to ERROR; with 3, failures one
                // to three retry and the fourth gives up.
                if (maxRetries > retryCount) {
                    retryCount += 1.0

                    // The delay is 3 to the power of the retry number in seconds, with the
                    // exponent capped at 6. Retry 1 waits 3 s, retry 2 waits 9 s, retry 3 waits 27
                    // s, and from retry 6 on each wait is 729 s.
                    val delaySeconds = min(6.0, retryCount)
                    val delayMillis = TimeUnit.SECONDS.toMillis(3.0.pow(delaySeconds).toLong())

                    // The retry is posted to the main looper, so the next loadAds runs later on
                    // the main thread and not inside this callback.
                    Handler(Looper.getMainLooper()).postDelayed({ loadAds() }, delayMillis)
                } else {
                    // Resetting the count here means that a later call to loadAds starts again
                    // with the short delays.
                    retryCount = 0.0
                    isReadyShowAds.setValue(InterstitialAds.Status.ERROR)
                    onLoadFailed(error.getMessage())
                }
            }

            override fun onAdLoaded(interstitialAd: AppOpenAd) {
                Log.d("AdsManager", "$tagAds onAdLoaded ($retryCount): " + interstitialAd.getResponseInfo().getMediationAdapterClassName())
                if (fullScreenListener == null) fullScreenListener = FullScreenListener()
                interstitialAd.setFullScreenContentCallback(fullScreenListener)
                if (paidEventListener == null) paidEventListener = PaidEventListener()
                interstitialAd.setOnPaidEventListener(paidEventListener)
                // The new ad replaces any stored one, and showAds presents whatever is stored
                // here.
                ads = interstitialAd
                retryCount = 0.0
                isReadyShowAds.setValue(InterstitialAds.Status.LOADED)
                onLoadSuccess()
            }
        })
    }

    public override fun showAds(object_ad: FrameLayout?) {
        super.showAds(object_ad)
        val ads = this.ads
        // Nothing happens when no ad is stored, and the status is not checked before showing.
        if (ads != null) ads.show(activity)
    }

    public inner class FullScreenListener : FullScreenContentCallback() {
        override fun onAdClicked() {
            Log.d("AdsManager", "$tagAds onAdClicked")
        }

        override fun onAdDismissedFullScreenContent() {
            Log.d("AdsManager", "$tagAds onAdDismissedFullScreenContent")
            // This clears the flag that onAdShowedFullScreenContent sets. A failed show does not
            // change the flag.
            AppOpenAdsManager.isAdOtherShowFullScreen = false
            onAdClosed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            val bundle = Bundle()
            bundle.putString("error_ads", tagAds)
            bundle.putString("error_id_ads", adsId)
            bundle.putString("error_event", "onAdFailedToShowFullScreenContent")
            bundle.putInt("error_code", adError.getCode())
            if (adError.getMessage().length < 100) {
                bundle.putString("error_message", adError.getMessage())
            } else {
                bundle.putString("error_message", adError.getMessage().substring(0, 100))
            }
            FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", bundle)
            Log.d("AdsManager", "$tagAds onAdFailedToShowFullScreenContent: " + adError.getMessage())
            // A failed show sets the same NONE status as a shown ad, and this method does not
            // clear the stored ad.
            isReadyShowAds.setValue(InterstitialAds.Status.NONE)
            onShowFailed(adError.getMessage())
        }

        override fun onAdImpression() {
            Log.d("AdsManager", "$tagAds onAdImpression")
        }

        override fun onAdShowedFullScreenContent() {
            Log.d("AdsManager", "$tagAds onAdShowedFullScreenContent")
            AppOpenAdsManager.isAdOtherShowFullScreen = true
            isReadyShowAds.setValue(InterstitialAds.Status.NONE)
            onShowSuccess()
        }
    }

    public inner class PaidEventListener : OnPaidEventListener {
        override fun onPaidEvent(adValue: AdValue) {
            Log.d("AdsManager", "$tagAds onPaidEvent")
            // Each paid event passes the ad value and this ad unit id to the revenue tracker.
            AdRevenueTracker.logAdmobRevenue(activity, adValue, adsId)
        }
    }
}
