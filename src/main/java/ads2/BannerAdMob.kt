/*
 * Loads and shows an AdMob banner inside a FrameLayout, on top of the BannerAds base class.
 * loadAds builds the request, which may be marked collapsible. It then creates a fresh AdView
 * sized by the given AdSize or by an adaptive width, attaches a listener that reports load,
 * impression and failure to the base class, and starts the load. showAds takes the target layout,
 * records it as container and posts a TaskRunnable to it; the listener later uses that container
 * to resize it and to remove the shimmer. pauseAds, resumeAds and destroyAds forward to the
 * AdView.
 */
package ads2

import app.analytics.FirebaseAnalyticsHolder
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.camera.extensions.AdsPaidEventHandler
import com.applovin.sdk.AppLovinSdkUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.BannerAds
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdMob(
    activity: Activity,
    frameLayout: FrameLayout?,
    adsId: String,
    val adSize: AdSize?,
    val collapsiblePosition: String?,
    val tagAds: String
) : BannerAds<AdView>(activity, frameLayout, adsId) {

    /**
     * Guards showAds against re-entry: a second call while this is true returns at once. Within
     * this class it is reset only when showAds receives a null layout.
     */
    var showing: Boolean = false
    override fun loadAds() {
        super.loadAds()
        val request = AdRequest.Builder()
        // Only the exact strings "top" and "bottom" turn on AdMob's collapsible extra; null or any
        // other value gives an ordinary banner. The same check gates the container resizing in
        // onAdOpened and onAdClosed.
        if (collapsiblePosition == "top" || collapsiblePosition == "bottom") {
            request.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply {
                putString("collapsible", collapsiblePosition)
            })
        }
        // A new AdView replaces ads on every call, so each load starts from a fresh view with its
        // own listener.
        ads = AdView(activity).apply {
            // Without a fixed size, use an adaptive banner as wide as the screen in dp
            val newHeight = this@BannerAdMob.adSize ?: let {
                // Width in dp is the pixel width divided by density, truncated; for example 1080
                // px at density 2.625 gives 411 dp, which is passed to the adaptive size lookup.
                val adWidth = activity.windowManager.defaultDisplay.let { display ->
                    DisplayMetrics().also { metrics ->
                        display.getMetrics(metrics)
                    }
                }.run { widthPixels / density }.toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            }
            setAdSize(newHeight)
            adUnitId = adsId
            adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.d("AdsManager", "$tagAds onAdClicked")
                    AppOpenAdsManager.isAdOtherClicked = true
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.d("AdsManager", "$tagAds onAdClosed")
                    if (collapsiblePosition == "top" || collapsiblePosition == "bottom") {
                        // Pins the container height to the banner's dp height converted to pixels;
                        // a missing AdView or ad size yields a height of 0 px.
                        container?.let {
                            it.layoutParams = it.layoutParams.apply {
                                height = AppLovinSdkUtils.dpToPx(
                                    activity,
                                    ads?.adSize?.height ?: 0
                                )
                            }
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", Bundle().also {
                        it.putString("error_ads", tagAds)
                        it.putString("error_id_ads", adsId)
                        it.putString("error_event", "onAdFailedToLoad")
                        it.putInt("error_code", loadAdError.code)
                        // Messages of 100 characters or more are cut to their first 100, so a
                        // 150-character message is logged with only 100.
                        it.putString(
                            "error_message", if (loadAdError.message.length < 100) {
                                loadAdError.message
                            } else {
                                loadAdError.message.substring(0, 100)
                            }
                        )
                    })
                    Log.d("AdsManager", "$tagAds onAdFailedToLoad: ${loadAdError.message}")
                    // Failure goes to the base class after the analytics event; this listener
                    // makes no retry of its own.
                    onLoadFailed(loadAdError.message)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d("AdsManager", "$tagAds onAdImpression")
                    // Show success is reported on impression, not on load, so onShowSuccess waits
                    // until the banner is actually counted.
                    onShowSuccess()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d("AdsManager", "$tagAds onAdLoaded")
                    onLoadSuccess()
                    // Once loaded, the AdView becomes visible and the shimmer placeholder is taken
                    // out of container; if container is still null, the removal is skipped.
                    ads?.visibility = View.VISIBLE
                    container?.removeView(shimmer)
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.d("AdsManager", "$tagAds onAdOpened")
                    if (collapsiblePosition == "top" || collapsiblePosition == "bottom") {
                        // Same resize as in onAdClosed, applied when the ad opens.
                        container?.let {
                            it.layoutParams = it.layoutParams.apply {
                                height = AppLovinSdkUtils.dpToPx(
                                    activity,
                                    ads?.adSize?.height ?: 0
                                )
                            }
                        }
                    }
                }

                override fun onAdSwipeGestureClicked() {
                    super.onAdSwipeGestureClicked()
                    Log.d("AdsManager", "$tagAds onAdSwipeGestureClicked")
                }
            }
            // Paid events go to AdsPaidEventHandler, which receives this BannerAdMob.
            onPaidEventListener = AdsPaidEventHandler(this@BannerAdMob)
        }
        Log.d("AdsManager", "$tagAds loadAds")
        // The request is sent only after the listener is set, so load callbacks reach it;
        // turnOffAutoReload follows the call.
        ads?.loadAd(request.build())
        turnOffAutoReload()
    }

    override fun pauseAds() {
        super.pauseAds()
        Log.d("AdsManager", "$tagAds pauseAds: ")
        ads?.pause()
    }

    override fun resumeAds() {
        super.resumeAds()
        Log.d("AdsManager", "$tagAds resumeAds: ")
        ads?.resume()
    }

    override fun showAds(frameLayout: FrameLayout?) {
        super.showAds(frameLayout)
        if (showing) return
        showing = true
        frameLayout ?: let {
            showing = false
            return
        }
        // Clears whatever the target held before making it the container, then defers the rest
        // with post so it runs later on the UI thread.
        frameLayout.removeAllViews()
        container = frameLayout
        frameLayout.post(TaskRunnable(
            0,
            this,
            frameLayout
        ))
    }

    override fun destroyAds() {
        super.destroyAds()
        Log.d("AdsManager", "$tagAds destroyAds: ")
        clearAllAdsCallback()
        // Callbacks are cleared before the view is destroyed; nulling ads afterwards turns later
        // pauseAds and resumeAds calls into no-ops through the safe calls.
        ads?.destroy()
        ads = null
    }

}
