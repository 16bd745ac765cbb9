/*
 * Loads and shows an AppLovin MAX app open ad, and reports its state through the inherited
 * isReadyShowAds value and the base class callbacks. Each loadAds call builds a fresh MaxAppOpenAd
 * and attaches revenue and lifecycle listeners to it. The inherited ads field only takes that
 * instance once it loads, and the instance it held before is destroyed at that point. A failed
 * load is logged to Firebase Analytics and retried on the main looper with growing delays until
 * maxRetries is used up, and then ERROR is reported.
 */
package app.ads3

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import app.ads2.AdRevenueTracker
import app.analytics.FirebaseAnalyticsHolder
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class AppOpenAdsMax(
    activity: Activity,
    adsId: String,
    val maxRetries: Int,
    val tagAds: String,
) : InterstitialAds<MaxAppOpenAd>(activity, adsId) {

    /**
     * Counts failed loads in the current retry run. It is a Double so it feeds 3.0.pow directly,
     * and it goes back to 0 on success or when retries run out.
     */
    var retryCount = 0.0

    override fun loadAds() {
        super.loadAds()
        // This local val shadows the inherited ads field, so inside the listener ads is the field,
        // while at the end of the method it is this new instance.
        val ads = MaxAppOpenAd(adsId, activity).apply {
            setRevenueListener { ad ->
                Log.d("AdsManager", "$tagAds onPaidEvent")
                AdRevenueTracker.logMaxRevenue(activity, ad)
            }
            setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdLoaded ${ad.networkName}")
                    // Releases the previously held ad so the field keeps at most one loaded
                    // instance; the identity check stops it from destroying the instance it is
                    // about to store.
                    ads?.takeIf { it !== this@apply }?.destroy()
                    ads = this@apply
                    retryCount = 0.0 // Reset retry count after a successful load
                    isReadyShowAds.value = InterstitialAds.Status.LOADED
                    onLoadSuccess()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    val params = Bundle()
                    params.putString("error_ads", tagAds)
                    params.putString("error_id_ads", adsId)
                    params.putString("error_event", "onAdLoadFailed")
                    params.putInt("error_code", error.code)
                    params.putString(
                        "error_message",
                        if (error.message.length < 100) error.message else error.message.substring(0, 100),
                    )
                    FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", params)
                    Log.d("AdsManager", "$tagAds onAdLoadFailed ($retryCount): ${error.message}")
                    // Each retry goes through loadAds, which builds a new instance, so the failed
                    // one is destroyed here.
                    this@apply.destroy()
                    // With maxRetries = 3, failures one to three are retried after 3, 9 and 27
                    // seconds, and the fourth reports ERROR; with 0 or less, the first failure is
                    // reported at once.
                    if (maxRetries.toDouble() > retryCount) {
                        retryCount++

                        // Exponential backoff: wait 3^retryCount seconds, capped at 3^6
                        val retryDelay = TimeUnit.SECONDS.toMillis(
                            3.0.pow(retryCount.coerceAtMost(6.0)).toLong(),
                        ) // Exponential backoff of 3

                        // retryCount 2 gives 3^2 = 9 s, or 9000 ms; from 6 upward the delay stays
                        // at 729 s. The retry runs on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                loadAds()
                            },
                            retryDelay,
                        )
                    } else {
                        // Resetting here lets a later loadAds start its backoff again from 3
                        // seconds.
                        retryCount = 0.0
                        isReadyShowAds.value = InterstitialAds.Status.ERROR
                        onLoadFailed(error.message)
                    }
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdHidden")
                    // Together with the true set on display, this keeps the shared flag raised
                    // only while this ad is on screen.
                    AppOpenAdsManager.isAdOtherShowFullScreen = false
                    onAdClosed()
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdClicked")
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdDisplayed")
                    AppOpenAdsManager.isAdOtherShowFullScreen = true
                    // A shown ad is used up, so the status returns to NONE until loadAds runs
                    // again.
                    isReadyShowAds.value = InterstitialAds.Status.NONE
                    onShowSuccess()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    val params = Bundle()
                    params.putString("error_ads", tagAds)
                    params.putString("error_id_ads", adsId)
                    params.putString("error_event", "onAdDisplayFailed")
                    params.putInt("error_code", error.code)
                    params.putString(
                        "error_message",
                        if (error.message.length < 100) error.message else error.message.substring(0, 100),
                    )
                    FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", params)
                    Log.d("AdsManager", "$tagAds onAdDisplayFailed: ${error.message}")
                    isReadyShowAds.value = InterstitialAds.Status.NONE
                    onShowFailed(error.message)
                }
            })
        }
        Log.d("AdsManager", "$tagAds loadAds")
        isReadyShowAds.value = InterstitialAds.Status.LOADING
        // Loads the new local instance; until its onAdLoaded runs, showAds still sees whatever the
        // field held before.
        ads?.loadAd()
    }

    override fun showAds(layout: FrameLayout?) {
        super.showAds(layout)
        // If the field holds no ad, or its ad is not ready, the show fails at once with status
        // NONE.
        if (ads?.isReady == true) {
            ads?.showAd()
        } else {
            isReadyShowAds.value = InterstitialAds.Status.NONE
            onShowFailed("Ads are not ready")
        }
    }
}
