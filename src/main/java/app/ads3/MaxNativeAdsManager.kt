/*
 * Loads and shows one AppLovin MAX native ad in a layout-based slot. loadAds inflates the given
 * layout, binds its child views by id into a MaxNativeAdView template, releases any earlier loader
 * and ad, then starts a load with a new loader. On load, the listener copies each ad field into
 * the returned view, hides the fields the ad lacks, and replaces the template with that view. It
 * also logs request timing and errors to Firebase Analytics and reports results to the base class.
 * showAds attaches the current view to a frame on the next UI loop pass, while destroyAds clears
 * callbacks and releases the loader and the ad.
 */
package app.ads3

import app.analytics.FirebaseAnalyticsHolder
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.NativeAds
import com.mycartooncharacter.princess.prince.R
import app.util.toTitleCase

/**
 * trackingEnabled only gates the "<tagAds>_request" timing events; error events are logged either
 * way. tagAds prefixes log lines and event names, so "native_home" yields the event
 * "native_home_request".
 */
class MaxNativeAdsManager(activity: Activity, frameLayout: FrameLayout?, @param: LayoutRes val layoutRes: Int, adsId: String, val trackingEnabled: Boolean, val tagAds: String) : NativeAds<MaxNativeAdView>(activity, frameLayout, layoutRes, adsId) {
    var showing = false
    private var maxNativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Kept so that releaseNativeAd can destroy the ad through the same loader that produced it.
     */
    private var loadedAd: MaxAd? = null

    private fun releaseNativeAd() {
        // The ad is destroyed before its loader is; reversing these steps would leave no loader to
        // destroy the ad with.
        loadedAd?.let { maxNativeAdLoader?.destroy(it) }
        loadedAd = null
        maxNativeAdLoader?.destroy()
        maxNativeAdLoader = null
    }

    override fun loadAds() {
        super.loadAds()

        // The container is passed only for layout params, and attachToRoot is false, so showAds
        // decides where the view ends up.
        val adView = LayoutInflater.from(activity).inflate(layoutRes, container, false)

        val binder = MaxNativeAdViewBinder.Builder(adView)
            .setTitleTextViewId(R.id.ad_headline)
            .setBodyTextViewId(R.id.ad_body)
            .setAdvertiserTextViewId(R.id.ad_advertiser)
            .setIconImageViewId(R.id.ad_app_icon)
            .setMediaContentViewGroupId(R.id.ad_media)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.ad_call_to_action)
            .build()

        // This empty template is what loadAd renders into, and onNativeAdLoaded later swaps it for
        // the view the SDK returns.
        ads = MaxNativeAdView(binder, activity)
        // Runs on every reload, so a repeated loadAds call drops the previous loader and ad before
        // creating new ones.
        releaseNativeAd()
        val nativeAdLoader = MaxNativeAdLoader(adsId, activity)
        maxNativeAdLoader = nativeAdLoader
        nativeAdLoader.setRevenueListener { ad ->
        }
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdClicked(ad: MaxAd) {
                Log.d("AdsManager", "$tagAds onNativeAdClicked")
                AppOpenAdsManager.isAdOtherClicked = true
            }

            override fun onNativeAdExpired(ad: MaxAd) {
                Log.d("AdsManager", "$tagAds onNativeAdExpired")
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {

                if (trackingEnabled) {
                    val bundle = Bundle()
                    bundle.putBoolean("isLoaded", false)
                    // Elapsed milliseconds since timeStartLoadAds, which is set just before loadAd
                    // is called.
                    bundle.putLong("time", System.currentTimeMillis() - timeStartLoadAds)
                    FirebaseAnalyticsHolder.getAnalytics().logEvent("${tagAds}_request", bundle)
                }

                val bundle = Bundle()
                bundle.putString("error_ads", tagAds)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onNativeAdLoadFailed")
                bundle.putInt("error_code", error.code)
                // Messages of 100 characters or more are cut to their first 100 characters, so a
                // 250-character message is logged as characters 0 to 99.
                bundle.putString(
                    "error_message",
                    if (error.message.length < 100) error.message else error.message.substring(
                        0,
                        100
                    )
                )
                FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", bundle)

                Log.d("AdsManager", "$tagAds onNativeAdLoadFailed: ${error.message}")

                onLoadFailed(error.message)
            }

            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {

                if (trackingEnabled) {
                    val bundle = Bundle()
                    bundle.putBoolean("isLoaded", true)
                    bundle.putLong("time", System.currentTimeMillis() - timeStartLoadAds)
                    FirebaseAnalyticsHolder.getAnalytics().logEvent("${tagAds}_request", bundle)
                }

                Log.d("AdsManager", "$tagAds onNativeAdLoaded ${ad.networkName}")
                // Stored before onLoadSuccess so that a destroy triggered from that callback can
                // still release this ad.
                loadedAd = ad

                onLoadSuccess()

                val nativeAd = ad.nativeAd

                // Each field sits in its own try block, so a missing view id or a null nativeAd
                // skips only that field rather than the whole binding.
                try {
                    nativeAdView!!.titleTextView.text = nativeAd!!.title
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (nativeAd!!.body == null) {
                        // INVISIBLE rather than GONE, so the layout keeps the space of a missing
                        // field and does not reflow.
                        nativeAdView!!.bodyTextView.visibility = View.INVISIBLE
                    } else {
                        nativeAdView!!.bodyTextView.visibility = View.VISIBLE
                        nativeAdView.bodyTextView.text = nativeAd.body
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (nativeAd!!.advertiser == null) {
                        nativeAdView!!.advertiserTextView.visibility = View.INVISIBLE
                    } else {
                        nativeAdView!!.advertiserTextView.visibility = View.VISIBLE
                        nativeAdView.advertiserTextView.text = nativeAd.advertiser
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (nativeAd!!.icon == null) {
                        nativeAdView!!.iconImageView.visibility = View.INVISIBLE
                    } else {
                        nativeAdView!!.iconImageView.visibility = View.VISIBLE
                        nativeAdView.iconImageView.setImageURI(nativeAd.icon!!.uri)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (nativeAd!!.mediaView == null) {
                        nativeAdView!!.mediaContentViewGroup.visibility = View.INVISIBLE
                    } else {
                        nativeAdView!!.mediaContentViewGroup.visibility = View.VISIBLE
                        // Cleared first so that a reload into the same view does not stack a
                        // second media view.
                        nativeAdView.mediaContentViewGroup.removeAllViews()
                        nativeAdView.mediaContentViewGroup.addView(nativeAd.mediaView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (nativeAd!!.optionsView == null) {
                        nativeAdView!!.optionsContentViewGroup.visibility = View.INVISIBLE
                    } else {
                        nativeAdView!!.optionsContentViewGroup.visibility = View.VISIBLE
                        nativeAdView.optionsContentViewGroup.removeAllViews()
                        nativeAdView.optionsContentViewGroup.addView(nativeAd.optionsView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    if (nativeAd!!.callToAction == null) {
                        nativeAdView!!.callToActionButton.visibility = View.INVISIBLE
                    } else {
                        nativeAdView!!.callToActionButton.visibility = View.VISIBLE
                        // Only the text before the first comma is kept and then title-cased, so
                        // "Install,Open" shows as "Install".
                        nativeAdView.callToActionButton.text = nativeAd.callToAction!!.split(",")[0].toTitleCase()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // From here on, showAds attaches the SDK's filled view rather than the template.
                this@MaxNativeAdsManager.ads = nativeAdView

                nativeAdView?.visibility = View.VISIBLE
                try {
                    // Removes the placeholder from whichever frame showAds last set as container,
                    // and any exception here is ignored.
                    container?.removeView(shimmer)
                } catch (e: Exception) {

                }
            }
        })
        Log.d("AdsManager", "$tagAds loadAds")

        timeStartLoadAds = System.currentTimeMillis()

        // Passing the template lets the SDK render the ad into the bound views.
        nativeAdLoader.loadAd(ads)

        turnOffAutoReload()
    }

    override fun destroyAds() {
        super.destroyAds()
        Log.d("AdsManager", "$tagAds destroyAds: ")
        // Callbacks are cleared before the ad is released, and ads is nulled last, so a later
        // showAds call has no view to add.
        clearAllAdsCallback()
        releaseNativeAd()
        ads = null
    }

    override fun showAds(frameLayout: FrameLayout?) {
        super.showAds(frameLayout)

        // Once set, showing is cleared only by a null frame or a failed addView. Any later call
        // returns here.
        if (showing) return

        showing = true

        if (frameLayout == null) {
            showing = false
            return
        }

        // The frame is emptied and becomes the container, so the shimmer removal in
        // onNativeAdLoaded acts on this frame.
        frameLayout.removeAllViews()
        container = frameLayout
        // The add is deferred to the main thread's queue. If it throws, for example because the
        // view already has a parent, showing is reset so that a later showAds call can try again.
        frameLayout.post {
            try {
                container?.addView(ads)
            } catch (e: Exception) {
                e.printStackTrace()
                showing = false
            }
        }
    }
}
