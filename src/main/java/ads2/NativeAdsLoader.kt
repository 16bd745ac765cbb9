/*
 * Loads and displays one native ad. loadAds inflates the layout into a new NativeAdView and builds
 * an AdLoader, then starts the request. On that loader, NativeAdListenerAdapter fills the view and
 * an AdListener reports load, impression, click and failure. showAds later moves the loader into a
 * target container by posting a ViewTask. The view, container, shimmer and load start time come
 * from the NativeAds base and are shared by both paths. destroyAds clears the view, after which
 * the adapter no longer fills it.
 */
package ads2

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

import app.analytics.FirebaseAnalyticsHolder

import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.NativeAds
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdsLoader(
    activity: Activity, layout: FrameLayout?,
    @LayoutRes val layoutId: Int, adsId: String, val adOptions: NativeAdOptions?,
    val trackLoadTime: Boolean, val tag: String,
) : NativeAds<NativeAdView>(activity, layout, layoutId, adsId) {

    /**
     * Guards against showing twice: it is set before the post and, within this class, cleared only
     * when no container is given.
     */
    var showing = false

    override fun destroyAds() {
        super.destroyAds()
        Log.d("AdsManager", "$tag destroyAds: ")
        // Callbacks are cleared first, then the view is destroyed and nulled; with ads null, the
        // adapter's later writes and setNativeAd are skipped.
        this.clearAllAdsCallback()

        ads?.destroy()
        ads = null
    }

    override fun loadAds() {
        super.loadAds()
        // Inflate the NativeAdView with the correct layout
        val inflater = LayoutInflater.from(activity)
        // container is passed only for layout parameters; attachToRoot false leaves the inflated
        // layout detached until it is added to the NativeAdView.
        val adView = inflater.inflate(layoutId, container, false)
        ads = NativeAdView(activity).apply { addView(adView) }

        val builder = AdLoader.Builder(activity, adsId).run {
            // Options are applied only when given; with null the builder keeps its defaults.
            adOptions?.let { withNativeAdOptions(it) }

            // Set the callback adapter for loaded ads
            this.forNativeAd(NativeAdListenerAdapter(this@NativeAdsLoader))

            withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Elapsed time is measured from timeStartLoadAds, which is set just before
                    // loadAd. A start at 1000 ms and a callback at 1850 ms logs 850, with isLoaded
                    // true, under the event named tag plus _request.
                    if (trackLoadTime) {
                        val bundle = Bundle()
                        bundle.putBoolean("isLoaded", true)
                        bundle.putLong("time", System.currentTimeMillis() - timeStartLoadAds)
                        FirebaseAnalyticsHolder.getAnalytics().logEvent(tag + "_request", bundle)
                    }
                    Log.d("AdsManager", "$tag onAdLoaded")
                    onLoadSuccess()
                    // The view is made visible and the shimmer view removed only once the ad has
                    // loaded; a failing removeView is ignored.
                    ads?.visibility = View.VISIBLE
                    try {
                        container?.removeView(shimmer)
                    } catch (ignore: Exception) {
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d("AdsManager", "$tag onAdImpression")
                    onShowSuccess()
                    // Code to be executed when an impression is recorded
                    // for an ad.
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.d("AdsManager", tag + " onAdClosed")
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.d("AdsManager", tag + " onAdOpened")
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.d("AdsManager", tag + " onAdClicked")
                    // Code to be executed when the user clicks on an ad.
                    AppOpenAdsManager.isAdOtherClicked = true
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    if (trackLoadTime) {
                        val bundle = Bundle()
                        bundle.putBoolean("isLoaded", false)
                        bundle.putLong("time", System.currentTimeMillis() - timeStartLoadAds)
                        FirebaseAnalyticsHolder.getAnalytics().logEvent(tag + "_request", bundle)
                    }
                    val bundle = Bundle()
                    bundle.putString("error_ads", tag)
                    bundle.putString("error_id_ads", adsId)
                    bundle.putString("error_event", "onAdFailedToLoad")
                    bundle.putInt("error_code", loadAdError.code)
                    // Messages are cut to their first 100 characters before logging: a
                    // 150-character message keeps characters 0 to 99, and a shorter one is kept
                    // whole.
                    val message =
                        if (loadAdError.message.length < 100) loadAdError.message else loadAdError.message.substring(
                            0, 100
                        )
                    bundle.putString("error_message", message)
                    FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", bundle)
                    Log.d("AdsManager", tag + " onAdFailedToLoad: " + loadAdError.message)
                    this@NativeAdsLoader.onLoadFailed(loadAdError.message)
                    // Code to be executed when an ad request fails.
                }

            }).build()
        }
        Log.d("AdsManager", "$tag loadAds")
        // The start time is stamped right before the request, so both load callbacks measure only
        // the request itself.
        timeStartLoadAds = System.currentTimeMillis()
        builder.loadAd(AdRequest.Builder().build())
        turnOffAutoReload()
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        // super.showAds has already run when this early return fires.
        if (showing) return
        showing = true

        if (container != null) {
            container.removeAllViews()
            this.container = container
            // ViewTask is posted rather than run directly, so it runs later from the container's
            // UI-thread queue, after this call returns and the old views are removed.
            container.post(ViewTask(0, this, container))
        } else {
            // With no container nothing is posted, so the flag is cleared to let a later call try
            // again.
            showing = false
        }
    }
}
