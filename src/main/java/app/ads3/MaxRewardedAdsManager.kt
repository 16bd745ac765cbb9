/*
 * Loads and shows an AppLovin MAX rewarded ad through the InterstitialAds base, publishing its
 * state through isReadyShowAds as LOADING, LOADED, NONE or ERROR. loadAds takes the SDK's rewarded
 * instance for adsId, attaches revenue and event listeners, and requests a load. A failed load is
 * retried after a growing delay until maxRetryCount retries have been made, and then ERROR is
 * reported. showAds plays the ad only when the SDK reports it ready. Display, hide and reward
 * events are forwarded to base callbacks and set or clear AppOpenAdsManager's full-screen flag.
 */
package app.ads3

import app.analytics.FirebaseAnalyticsHolder
import app.callbacks2.AdRevenueListener
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MaxRewardedAdsManager(
    activity: Activity,
    adsId: String,
    val maxRetryCount: Int,
    val tagAds: String
) : InterstitialAds<MaxRewardedAd>(activity, adsId) {

    override fun loadAds() {
        super.loadAds()
        // The listeners are set again on every call, including the delayed retries.
        val rewardedAds = MaxRewardedAd.getInstance(adsId, activity)
        rewardedAds.setRevenueListener(AdRevenueListener(this))
        rewardedAds.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.d("AdsManager", "$tagAds onAdLoaded ${ad.networkName}")
                // ads is assigned only after a successful load, and the retry counter restarts
                // here.
                ads = rewardedAds
                retryCount = 0.0
                isReadyShowAds.value = Status.LOADED
                onLoadSuccess()
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("AdsManager", "$tagAds onAdDisplayed")
                // Set to true while the ad is on screen and cleared in onAdHidden.
                AppOpenAdsManager.isAdOtherShowFullScreen = true
                isReadyShowAds.value = Status.NONE
                onShowSuccess()
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.d("AdsManager", "$tagAds onAdHidden")
                AppOpenAdsManager.isAdOtherShowFullScreen = false
                onAdClosed()
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d("AdsManager", "$tagAds onAdClicked")
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                val bundle = Bundle()
                bundle.putString("error_ads", tagAds)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onAdLoadFailed")
                bundle.putInt("error_code", error.code)
                bundle.putString(
                    "error_message",
                    if (error.message.length < 100) error.message else error.message.substring(
                        0,
                        100
                    )
                )
                FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", bundle)

                Log.d("AdsManager", "$tagAds onAdLoadFailed ($retryCount): ${error.message}")

                // With maxRetryCount 3, the first three failures wait 3, 9 and 27 seconds before
                // reloading, and the fourth failure resets the count and reports ERROR. A count of
                // 7 would still wait only 3^6, which is 729 seconds.
                if (maxRetryCount > retryCount) {
                    retryCount++
                    // Exponential backoff: 3^retry seconds, capped at 3^6
                    val delayInSeconds = TimeUnit.SECONDS.toMillis(3.0.pow(min(6.0, retryCount)).toLong())
                    // The retry is posted to the main looper, so loadAds runs on the UI thread
                    // regardless of the thread this callback arrives on.
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadAds()
                    }, delayInSeconds)
                } else {
                    retryCount = 0.0
                    isReadyShowAds.value = Status.ERROR
                    onLoadFailed(error.message)
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                val bundle = Bundle()
                bundle.putString("error_ads", tagAds)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onAdDisplayFailed")
                bundle.putInt("error_code", error.code)
                bundle.putString(
                    "error_message",
                    if (error.message.length < 100) error.message else error.message.substring(
                        0,
                        100
                    )
                )
                FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", bundle)

                Log.d("AdsManager", "$tagAds onAdDisplayFailed: ${error.message}")

                // After a display failure the state returns to NONE, not ERROR, so a new load can
                // be requested.
                isReadyShowAds.value = Status.NONE

                onShowFailed(error.message)
            }

            override fun onRewardedVideoStarted(ad: MaxAd) {
                Log.d("AdsManager", "$tagAds onRewardedVideoStarted")
            }

            override fun onRewardedVideoCompleted(ad: MaxAd) {
                Log.d("AdsManager", "$tagAds onRewardedVideoCompleted")
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                Log.d("AdsManager", "$tagAds onUserRewarded: amount=${reward.amount}, label=${reward.label}")
                // The amount and label come straight from the SDK's reward and are passed on
                // unchanged.
                onGetReward(reward.amount, reward.label)
            }
        })
        Log.d("AdsManager", "$tagAds loadAds")
        // LOADING is set after the listener is attached and before the request starts.
        isReadyShowAds.value = Status.LOADING

        rewardedAds.loadAd()

        turnOffAutoReloadAfterShowSuccess()
    }

    /**
     * Declared as a Double so it can feed min and pow directly. It is reset on a successful load
     * and when retries run out.
     */
    var retryCount: Double = 0.0

    override fun showAds(frameLayout: FrameLayout?) {
        super.showAds(frameLayout)

        // If the ad is not ready, the state drops to NONE and the caller receives onShowFailed
        // instead of a silent no-op.
        if (ads?.isReady == true) {
            ads?.showAd()
        } else {
            isReadyShowAds.value = Status.NONE
            onShowFailed("Ads are not ready")
        }
    }
}
