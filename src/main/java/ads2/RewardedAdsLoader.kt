/*
 * Loads and shows a rewarded ad, retrying failed loads with growing delays. loadAds sets
 * isReadyShowAds to LOADING. The load callback then either stores the ad and sets LOADED, or on
 * failure schedules another loadAds on the main thread until maxRetries is used up, then sets
 * ERROR. A loaded ad gets the content callback and paid-event handler, each created once and
 * reused for later loads. showAds shows the stored ad with a RewardEarnedListener, and the content
 * callback sets NONE once the ad shows or fails to show.
 */
package ads2

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout


import app.analytics.FirebaseAnalyticsHolder
import app.ads2.AdRevenueTracker

import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import java.util.concurrent.TimeUnit

import kotlin.math.pow

class RewardedAdsLoader(
    activity: Activity, adsId: String,
    val maxRetries: Int,
    val tag: String
) : InterstitialAds<RewardedAd>(activity, adsId) {

    /**
     * Counts failed loads since the last success or final failure; it is a Double so it feeds pow
     * directly in the backoff delay.
     */
    var retryCount = 0.0

    var paidEventListener: PaidEventHandler? = null
    var fullScreenCallback: RewardedContentCallback? = null

    override fun loadAds() {
        super.loadAds()
        val adRequest = AdRequest.Builder().build()
        Log.d("AdsManager", "$tag loadAds")
        isReadyShowAds.value = Status.LOADING

        RewardedAd.load(activity, adsId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Handle the error.
                val bundle = Bundle()
                bundle.putString("error_ads", this@RewardedAdsLoader.tag)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onAdFailedToLoad")
                bundle.putInt("error_code", adError.code)
                // Error messages are capped at 100 characters before logging.
                val message =
                    if (adError.message.length < 100) adError.message else adError.message.substring(
                        0, 100
                    )
                bundle.putString("error_message", message)
                FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", bundle)
                Log.d(
                    "AdsManager", "${this@RewardedAdsLoader.tag} onAdFailedToLoad ($retryCount): "
                            + adError.message
                )

                // Retries while fewer than maxRetries have run: with maxRetries 2, the first two
                // failures retry and the third is reported; with 0, the first failure is final.
                if (maxRetries > retryCount) {
                    // The delay is 3 to the power of the updated count, in seconds, with the
                    // exponent capped at 6, giving 3 s, 9 s, 27 s and so on up to 729 s.
                    retryCount++
                    val delay = TimeUnit.SECONDS.toMillis(3.0.pow(retryCount.coerceAtMost(6.0)).toLong())
                    // Retries are posted on the main looper, and each one runs through loadAds
                    // again, setting LOADING anew.
                    Handler(Looper.getMainLooper()).postDelayed({ loadAds() }, delay)
                } else {
                    // The count is reset before reporting failure, so a later loadAds starts its
                    // backoff from 3 s again.
                    retryCount = 0.0
                    isReadyShowAds.value = Status.ERROR
                    this@RewardedAdsLoader.onLoadFailed(adError.message)
                }

            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                Log.d(
                    "AdsManager", "${tag} onAdLoaded ($retryCount): "
                            + rewardedAd.responseInfo.mediationAdapterClassName
                )

                // Both callbacks are created on the first successful load and reused, so repeated
                // loads attach the same instances.
                if (fullScreenCallback == null) {
                    fullScreenCallback = RewardedContentCallback()
                }
                rewardedAd.setFullScreenContentCallback(fullScreenCallback)

                if (paidEventListener == null) {
                    paidEventListener = PaidEventHandler()
                }
                rewardedAd.setOnPaidEventListener(paidEventListener)

                ads = rewardedAd
                // A success resets the backoff count, so the next failure waits 3 s again.
                retryCount = 0.0

                isReadyShowAds.value = Status.LOADED
                this@RewardedAdsLoader.onLoadSuccess()
            }
        })
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)

        // Nothing is shown if no ad has loaded; a reward reaches onGetReward through
        // RewardEarnedListener.
        ads?.show(activity, RewardEarnedListener(this))
    }

    inner class RewardedContentCallback : FullScreenContentCallback() {
        // Called when the ad is shown.
        override fun onAdShowedFullScreenContent() {
            Log.d("AdsManager", tag + " onAdShowedFullScreenContent")

            // This flag is set true when the ad covers the screen and back to false on dismissal;
            // a failed show leaves it untouched.
            AppOpenAdsManager.isAdOtherShowFullScreen = true

            // Status returns to NONE once the ad is shown, the same as after a failed show.
            isReadyShowAds.value = Status.NONE
            this@RewardedAdsLoader.onShowSuccess()
        }

        // Called when the ad fails to show.
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            val bundle = Bundle()
            bundle.putString("error_ads", this@RewardedAdsLoader.tag)
            bundle.putString("error_id_ads", adsId)
            bundle.putString("error_event", "onAdFailedToShowFullScreenContent")
            bundle.putInt("error_code", adError.code)
            val message =
                if (adError.message.length < 100) adError.message else adError.message.substring(
                    0, 100
                )
            bundle.putString("error_message", message)
            FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", bundle)
            Log.d(
                "AdsManager",
                "${this@RewardedAdsLoader.tag} onAdFailedToShowFullScreenContent: ${adError.message}"
            )

            isReadyShowAds.value = Status.NONE
            this@RewardedAdsLoader.onShowFailed(adError.message)
        }

        // Called when fullscreen content is dismissed.
        override fun onAdDismissedFullScreenContent() {
            Log.d("AdsManager", tag + " onAdDismissedFullScreenContent")

            AppOpenAdsManager.isAdOtherShowFullScreen = false

            this@RewardedAdsLoader.onAdClosed()
        }

        // Called when an impression is recorded for an ad.
        override fun onAdImpression() {
            Log.d("AdsManager", tag + " onAdImpression")
        }

        // Called when ad is clicked.
        override fun onAdClicked() {
            Log.d("AdsManager", tag + " onAdClicked")
        }
    }

    inner class PaidEventHandler : OnPaidEventListener {
        override fun onPaidEvent(adValue: AdValue) {
            Log.d("AdsManager", "$tag onPaidEvent")

            // Each paid event is reported to AdRevenueTracker with the activity, the ad value and
            // this loader's adsId.
            AdRevenueTracker.logAdmobRevenue(activity, adValue, adsId)
        }
    }
}
