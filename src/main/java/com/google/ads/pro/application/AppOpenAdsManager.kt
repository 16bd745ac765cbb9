/*
 * Shows app-open full-screen ads from either AdMob or AppLovin MAX, picking the network at each
 * use from AdsManager.lastAdsId ("admob" or "max"; any other value does nothing). The singleton
 * acts as activity lifecycle callbacks to track the started activity and forward resume/pause to
 * IronSource, and as a lifecycle observer whose ON_START handler decides whether to show a cached
 * ad or start a load. The load methods store the ad and callbacks. When an ad is dismissed or
 * fails to show, the callbacks clear it and start the next load. The application, adUnitId and
 * excludedActivities fields must be set before onStart can reach its show branch.
 */
package com.google.ads.pro.application

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ads2.AdRevenueTracker
import app.analytics.FirebaseAnalyticsHolder
import ki.BillingState
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ironsource.mediationsdk.IronSource
import com.consent.ConsentManager
import ads4.AdsManager
import java.util.concurrent.TimeUnit

class AppOpenAdsManager private constructor() : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Attempt counter shared by both load paths. Each load call resets it to 0, and so does a
     * successful load.
     */
    var retryAttempt = 0.0
    /**
     * Wall-clock milliseconds of the last successful AdMob load. isAdAvailable uses it for the age
     * check.
     */
    var loadTime: Long = 0
    var appOpenAd: AppOpenAd? = null
    var maxAppOpenAd: MaxAppOpenAd? = null
    /**
     * When false, onStart keeps a cached ad instead of showing it, but still starts a load if none
     * is available.
     */
    var enabled = true
    /**
     * Blocks onStart while true. It is set when a load starts and cleared on success, or when a
     * failure ends without a retry.
     */
    var isAdLoading = false
    /**
     * True from the show callback until dismissal or display failure. While true,
     * onActivityStarted does not replace currentActivity.
     */
    var isAdShowing = false
    /**
     * Last activity started while no ad was showing. The AdMob load uses it as its context and
     * AdMob shows on it.
     */
    var currentActivity: Activity? = null
    var adUnitId: String? = null
    var application: Application? = null
    /**
     * Dereferenced with !! in onStart's show branch, so it must be non-null before an ad becomes
     * available.
     */
    var excludedActivities: ArrayList<Class<*>>? = null
    /**
     * Created on the first AdMob load and reused for every later AdMob ad.
     */
    var fullScreenCallback: AppOpenFullScreenCallback? = null
    var paidEventListener: AppOpenPaidEventListener? = null
    /**
     * For "max" there is no age check: any stored ad counts. Any network id other than "admob" or
     * "max" yields false.
     */
    val isAdAvailable: Boolean
        get() {
            val adsType = AdsManager.lastAdsId ?: "unknown"
            // a loaded admob ad is only used within 4 hours
            return if (adsType == "admob") appOpenAd != null && System.currentTimeMillis() - loadTime < 14400000L else adsType == "max" && maxAppOpenAd != null
        }

    /**
     * Returns silently, leaving isAdLoading unchanged, when there is no current activity or the
     * unit id is null or empty.
     */
    fun loadAdmobAd() {
        if (currentActivity == null) return
        if (adUnitId == null) return
        if (adUnitId!!.isEmpty()) return
        retryAttempt = 0.0
        isAdLoading = true
        val request = AdRequest.Builder().build()
        Log.d("AdsManager", "AppOpenAds loadAds")
        AppOpenAd.load(
                currentActivity!!,
                adUnitId!!,
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(loadedAppOpenAd: AppOpenAd) {
                        Log.d("AdsManager", "AppOpenAds onAdLoaded: " + loadedAppOpenAd.responseInfo.mediationAdapterClassName)
                        if (fullScreenCallback == null) fullScreenCallback = AppOpenFullScreenCallback()
                        // The shared callback and listener are attached before the ad is stored,
                        // so dismissal and revenue events for this ad reach this manager.
                        loadedAppOpenAd.fullScreenContentCallback = fullScreenCallback
                        if (paidEventListener == null) paidEventListener = AppOpenPaidEventListener()
                        loadedAppOpenAd.onPaidEventListener = paidEventListener
                        appOpenAd = loadedAppOpenAd
                        isAdLoading = false
                        retryAttempt = 0.0
                        // Starts the age window that isAdAvailable checks.
                        loadTime = System.currentTimeMillis()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        val error_log = Bundle()
                        error_log.putString("error_ads", "AdmobAppOpen")
                        error_log.putString("error_id_ads", adUnitId)
                        error_log.putString("error_event", "onAdFailedToLoad")
                        error_log.putInt("error_code", loadAdError.code)
                        // Keeps the logged message to at most 100 characters; a 150-character
                        // message is logged as its first 100.
                        error_log.putString("error_message", if (loadAdError.message.length < 100) loadAdError.message else loadAdError.message.substring(0, 100))
                        FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", error_log)
                        Log.d("AdsManager", "AppOpenAds onAdFailedToLoad: " + loadAdError.message)
                        if (.0 > retryAttempt) {
                            // When this branch runs, the delay is 3 to the power of the counter
                            // capped at 6, in seconds: a counter of 2 gives 9 s, and 6 or more
                            // gives 729 s.
                            retryAttempt++
                            val retryTime = Math.pow(3.0, Math.min(6.0, retryAttempt)).toLong()
                            Handler(Looper.getMainLooper()).postDelayed({ loadAdmobAd() }, TimeUnit.SECONDS.toMillis(retryTime))
                        } else {
                            // Ending without a retry clears isAdLoading so a later onStart can
                            // start a new load.
                            retryAttempt = 0.0
                            isAdLoading = false
                        }
                    }
                }
        )
    }

    /**
     * Builds a new MaxAppOpenAd on every call. The field only takes it once onAdLoaded fires, so
     * isAdAvailable stays false until then.
     */
    fun loadMaxAd() {
        if (application == null) return
        if (adUnitId == null) return
        if (adUnitId!!.isEmpty()) return
        val maxAppOpenAd = MaxAppOpenAd(adUnitId!!, application!!)
        // Revenue for every MAX impression goes to AdRevenueTracker with the application as
        // context.
        maxAppOpenAd.setRevenueListener { ad -> AdRevenueTracker.logMaxRevenue(application!!, ad) }
        maxAppOpenAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.d("AdsManager", "AppOpenAds onAdLoaded " + ad.networkName)
                // The local variable shadows the field, so the qualified this is needed to store
                // the loaded ad on the manager.
                this@AppOpenAdsManager.maxAppOpenAd = maxAppOpenAd
                retryAttempt = 0.0
                isAdLoading = false
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("AdsManager", "AppOpenAds onAdDisplayed")
                isAdShowing = true
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.d("AdsManager", "AppOpenAds onAdHidden")
                this@AppOpenAdsManager.maxAppOpenAd = null
                isAdShowing = false
                // Reloads right after the ad closes, so a later app start can find an ad ready.
                loadMaxAd()
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d("AdsManager", "AppOpenAds onAdClicked")
            }

            override fun onAdLoadFailed(unitId: String, maxError: MaxError) {
                val error_log = Bundle()
                error_log.putString("error_ads", "MaxAppOpen")
                error_log.putString("error_id_ads", adUnitId)
                error_log.putString("error_event", "onAdLoadFailed")
                error_log.putInt("error_code", maxError.code)
                error_log.putString("error_message", if (maxError.message.length < 100) maxError.message else maxError.message.substring(0, 100))
                FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", error_log)
                Log.d("AdsManager", "AppOpenAds onAdLoadFailed: " + maxError.message)
                if (.0 > retryAttempt) {
                    retryAttempt++
                    val retryTime = Math.pow(3.0, Math.min(6.0, retryAttempt)).toLong()
                    Handler(Looper.getMainLooper()).postDelayed({ loadMaxAd() }, TimeUnit.SECONDS.toMillis(retryTime))
                } else {
                    retryAttempt = 0.0
                    isAdLoading = false
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd, maxError: MaxError) {
                val error_log = Bundle()
                error_log.putString("error_ads", "MaxAppOpen")
                error_log.putString("error_id_ads", adUnitId)
                error_log.putString("error_event", "onAdDisplayFailed")
                error_log.putInt("error_code", maxError.code)
                error_log.putString("error_message", if (maxError.message.length < 100) maxError.message else maxError.message.substring(0, 100))
                FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", error_log)
                Log.d("AdsManager", "AppOpenAds onAdDisplayFailed: " + maxError.message)
                // A failed display is treated like a close: the ad is dropped, the showing flag is
                // cleared and a fresh load starts.
                this@AppOpenAdsManager.maxAppOpenAd = null
                isAdShowing = false
                loadMaxAd()
            }
        })
        Log.d("AdsManager", "AppOpenAds loadAds")
        maxAppOpenAd.loadAd()
        // Unlike the AdMob path, the flags are set after the load request is issued rather than
        // before it.
        retryAttempt = 0.0
        isAdLoading = true
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Log.d("activitylifecycle", "onActivityCreated: $activity")
    }

    override fun onActivityStarted(activity: Activity) {
        // The full-screen ad's own activity starts while isAdShowing is true, so it is not
        // recorded as the current activity.
        if (!isAdShowing) currentActivity = activity
        Log.d("activitylifecycle", "onActivityStarted: $activity")
    }

    override fun onActivityResumed(activity: Activity) {
        // IronSource lifecycle forwarding happens only when the active network id is "admob".
        if ((AdsManager.lastAdsId ?: "unknown") == "admob") {
            IronSource.onResume(activity)
        }
        Log.d("activitylifecycle", "onActivityResumed: $activity")
    }

    override fun onActivityPaused(activity: Activity) {
        if ((AdsManager.lastAdsId ?: "unknown") == "admob") {
            IronSource.onPause(activity)
        }
        Log.d("activitylifecycle", "onActivityPaused: $activity")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("activitylifecycle", "onActivityStopped: $activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        Log.d("activitylifecycle", "onActivitySaveInstanceState: $activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("activitylifecycle", "onActivityDestroyed: $activity")
    }

    /**
     * Runs on ON_START of the lifecycle this observer is added to. It applies its checks in order
     * and returns at the first one that blocks.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Users who own products never see or load app-open ads.
        if (BillingState.hasOwnedProducts()) return
        if (application == null) {
            Log.d("AdsManager", "AppOpenAds cannot show because application is null")
            return
        }
        if (currentActivity == null) {
            Log.d("AdsManager", "AppOpenAds cannot show because currentActivity is null")
            return
        }
        // Stops only when consent disallows ads and the user is under GDPR; a non-GDPR user
        // continues even if canShowAds is false.
        if (!ConsentManager(currentActivity!!).canShowAds(currentActivity!!) && ConsentManager(currentActivity!!).isGDPR(currentActivity!!)) return
        // The flag is consumed: exactly one start is skipped, then it is reset to false.
        if (isAdOtherClicked) {
            Log.d("AdsManager", "AppOpenAds cannot show because isAdOtherClicked is true")
            isAdOtherClicked = false
            return
        }
        // Unlike isAdOtherClicked, this flag is not reset here, so every start is skipped until it
        // is cleared.
        if (isAdOtherShowFullScreen) {
            Log.d("AdsManager", "AppOpenAds cannot show because isAdOtherShowFullScreen is true")
            return
        }
        if (isAdLoading) {
            Log.d("AdsManager", "AppOpenAds cannot show because ads are being loading")
            return
        }
        if (isAdShowing) {
            Log.d("AdsManager", "AppOpenAds cannot show because ads are being showing")
            return
        }
        val adsType = AdsManager.lastAdsId ?: "unknown"
        if (adsType == "admob") {
            if (isAdAvailable) {
                // An excluded activity or a false enabled flag leaves the cached ad in place for a
                // later start.
                if (currentActivity != null && !excludedActivities!!.contains(currentActivity!!.javaClass) && enabled) {
                    appOpenAd!!.show(currentActivity!!)
                }
            } else {
                Log.d("AdsManager", "AppOpenAds cannot show because ads have just started loading")
                loadAdmobAd()
            }
        } else if (adsType == "max") {
            if (isAdAvailable) {
                if (application != null && !excludedActivities!!.contains(currentActivity!!.javaClass) && enabled) {
                    // If the MAX ad reports not ready, nothing is shown and no new load starts.
                    if (maxAppOpenAd!!.isReady) maxAppOpenAd!!.showAd()
                }
            } else {
                Log.d("AdsManager", "AppOpenAds cannot show because ads have just started loading")
                loadMaxAd()
            }
        }
    }

    inner class AppOpenPaidEventListener : OnPaidEventListener {
        override fun onPaidEvent(adValue: AdValue) {
            Log.d("AdsManager", "AppOpenAds onPaidEvent")
            // Forwards each paid event with the current unit id. It requires application to be
            // non-null.
            AdRevenueTracker.logAdmobRevenue(application!!, adValue, adUnitId)
        }
    }

    inner class AppOpenFullScreenCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Log.d("AdsManager", "AppOpenAds onAdDismissedFullScreenContent")
            // Dismissal drops the used ad and immediately loads a replacement, which also sets
            // isAdLoading again.
            appOpenAd = null
            isAdShowing = false
            loadAdmobAd()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            val error_log = Bundle()
            error_log.putString("error_ads", "AdmobAppOpen")
            error_log.putString("error_id_ads", adUnitId)
            error_log.putString("error_event", "onAdFailedToShowFullScreenContent")
            error_log.putInt("error_code", adError.code)
            error_log.putString("error_message", if (adError.message.length < 100) adError.message else adError.message.substring(0, 100))
            FirebaseAnalyticsHolder.getAnalytics().logEvent("DEV_ads_error", error_log)
            Log.d("AdsManager", "AppOpenAds onAdFailedToShowFullScreenContent: " + adError.message)
            // A show failure is handled like dismissal after logging the error to analytics.
            appOpenAd = null
            isAdShowing = false
            loadAdmobAd()
        }

        override fun onAdShowedFullScreenContent() {
            Log.d("AdsManager", "AppOpenAds onAdShowedFullScreenContent")
            isAdShowing = true
        }

        override fun onAdClicked() {
            Log.d("AdsManager", "AppOpenAds onAdClicked")
        }

        override fun onAdImpression() {
            Log.d("AdsManager", "AppOpenAds onAdImpression")
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AppOpenAdsManager? = null
        /**
         * Public flag that other full-screen ad code can set so onStart does not overlap its ad;
         * it stays set until cleared.
         */
        var isAdOtherShowFullScreen: Boolean = false
        /**
         * Public flag that makes the next onStart skip showing once.
         */
        var isAdOtherClicked: Boolean = false

        /**
         * Creates the single instance lazily under the class lock and returns the same object on
         * every later call.
         */
        fun getInstance(): AppOpenAdsManager {
            synchronized(AppOpenAdsManager::class.java) {
                if (instance == null) {
                    synchronized(AppOpenAdsManager::class.java) {
                        instance = AppOpenAdsManager()
                    }
                }
            }
            return instance!!
        }
    }
}
