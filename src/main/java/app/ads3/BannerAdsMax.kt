/*
 * Shows an AppLovin MAX banner inside a FrameLayout supplied by the caller. showAds clears that
 * layout, stores it as the container and posts a task that adds the shimmer placeholder and then
 * calls loadAds. loadAds builds a MaxAdView sized for phone or tablet and wires its listeners. A
 * successful load makes the view visible and removes the shimmer, while load and display failures
 * are logged to Firebase Analytics and passed on without a retry. pauseAds and resumeAds stop and
 * restart the view's auto refresh.
 */
package app.ads3

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.BannerAds
import app.analytics.FirebaseAnalyticsHolder

class BannerAdsMax(
    activity: Activity,
    layout: FrameLayout?,
    adsId: String,
    val tagAds: String,
) : BannerAds<MaxAdView>(activity, layout, adsId) {

    /**
     * Guards showAds against being entered twice; within this class it goes back to false only
     * when a null layout is passed.
     */
    var showing = false

    /**
     * Clears the callbacks before destroying the view, then nulls the field so later ads?. calls
     * in pause, resume or the listeners do nothing.
     */
    override fun destroyAds() {
        super.destroyAds()
        Log.d("AdsManager", "$tagAds destroyAds: ")
        clearAllAdsCallback()
        ads?.destroy()
        ads = null
    }

    override fun loadAds() {
        super.loadAds()
        ads = MaxAdView(adsId, activity).apply {
            // The banner is 90 dp tall on tablets and 50 dp otherwise, converted to pixels for
            // this device; its width fills the parent.
            val isTablet = AppLovinSdkUtils.isTablet(activity)
            // Calculate the height based on the device type
            val heightPx = AppLovinSdkUtils.dpToPx(activity, if (isTablet) 90 else 50)
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx)
            // Revenue events go through BannerRevenueListener, which reads tagAds and activity
            // from this object.
            setRevenueListener(BannerRevenueListener(this@BannerAdsMax))
            setListener(object : MaxAdViewAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdLoaded")
                    onLoadSuccess()
                    ads?.visibility = View.VISIBLE
                    // Takes the shimmer added by showAds off the container once real content has
                    // loaded.
                    container?.removeView(shimmer)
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
                    Log.d("AdsManager", "$tagAds onAdLoadFailed: ${error.message}")
                    // Unlike the full-screen ads, a banner load failure is reported straight away
                    // and is not retried.
                    onLoadFailed(error.message)
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdHidden")
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdClicked")
                    // Raises the shared isAdOtherClicked flag; nothing in this class clears it.
                    AppOpenAdsManager.isAdOtherClicked = true
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdDisplayed")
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

                    onShowFailed(error.message)
                }

                override fun onAdExpanded(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdExpanded")
                }

                override fun onAdCollapsed(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdCollapsed")
                }
            })
        }
        Log.d("AdsManager", "$tagAds loadAds")
        ads?.loadAd()
        turnOffAutoReload()
    }

    override fun pauseAds() {
        super.pauseAds()
        Log.d("AdsManager", "$tagAds pauseAds: ")
        // Both this and startAutoRefresh do nothing once destroyAds has nulled the view.
        ads?.stopAutoRefresh()
    }

    override fun resumeAds() {
        super.resumeAds()
        Log.d("AdsManager", "$tagAds resumeAds: ")
        ads?.startAutoRefresh()
    }

    override fun showAds(layout: FrameLayout?) {
        super.showAds(layout)
        if (showing) return
        showing = true
        if (layout == null) {
            showing = false
            return
        }
        // Existing children are removed so the shimmer is the only view in the layout before
        // loading starts.
        layout.removeAllViews()
        container = layout
        // The posted task runs later on the UI thread, so the shimmer is added and the load
        // started after showAds has returned.
        layout.post {
            container?.addView(shimmer)
            loadAds()
        }
    }
}
