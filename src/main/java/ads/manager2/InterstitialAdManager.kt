/*
 * Keeps one shared manager that creates, caches by ad id, loads and shows AppLovin MAX rewarded,
 * interstitial and app-open ads. Load methods reuse the manager cached for an id through getAds
 * and putAds, or build and store a new one. Show methods check the ad in a fixed order: missing,
 * showing, loading, then not available. Each failure goes to ConnectionStates.logShowFailed with
 * the ShowAdsCallback before the method returns false. loadInterstitialWithState exposes readiness
 * through the ad's isReadyShowAds LiveData, and removeStateObservers detaches those observers for
 * a lifecycle owner.
 */
package ads.manager2

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import ads3.AdsManager
import ads4.BaseAdsManager
import app.ads2.LoadingDialogs
import app.ads3.AppOpenAdsMax
import app.ads3.InterstitialAdsMax
import app.ads3.MaxRewardedAdsManager
import app.billing.ConnectionStates
import app.billing.Utf8Validator

class InterstitialAdManager : BaseAdsManager() {

    companion object {
        /**
         * INSTANCE is built on first access to its value, through getInstance or from Java through
         * the exposed field; Kotlin's default lazy is synchronized.
         */
        @JvmField
        val INSTANCE: Lazy<InterstitialAdManager> = lazy { InterstitialAdManager() }

        fun getInstance(): InterstitialAdManager = INSTANCE.value
    }

    fun loadRewardedAd(
        activity: Activity,
        adsId: String,
        callback: LoadAdsCallback?,
        maxRetry: Int
    ) {
        // An id already present reuses its cached manager, so activity, maxRetry and the tag only
        // take effect the first time an id is seen.
        if (hasAds(adsId)) {
            getAds(adsId)!!.load(callback)
        } else {
            val ads: AdsManager<MaxRewardedAd> = MaxRewardedAdsManager(
                activity, adsId, maxRetry,
                Utf8Validator.concatStrings(
                    "Max", "Reward"
                )
            )
            putAds(adsId, ads)
            ads.load(callback)
        }
    }

    fun loadInterstitial(
        activity: Activity,
        adsId: String,
        callback: LoadAdsCallback?,
        maxRetry: Int,
        tagAds: String
    ) {
        // The cache is keyed only by adsId, so whatever manager is stored under that id gets
        // reloaded; tagAds only names a newly built one.
        val ads = getAds(adsId)
        if (ads != null) {
            ads.load(callback)
        } else {
            val adsNew: AdsManager<MaxInterstitialAd> = InterstitialAdsMax(
                activity, adsId, maxRetry,
                Utf8Validator.concatStrings(
                    "Max",
                    tagAds
                )
            )
            putAds(adsId, adsNew)
            adsNew.load(callback)
        }
    }

    fun showInterstitial(
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        isReload: Boolean,
        maxRetry: Int,
        useLoadingDialog: Boolean,
        tagAds: String
    ): Boolean {
        val ads = getAds(adsId)
        // With nothing cached, a load starts with no callback and the tag "Interstitial", and this
        // call fails at once; a later call with the same id can find the manager.
        return if (ads == null) {
            loadInterstitial(activity, adsId, null, maxRetry, "Interstitial")
            ConnectionStates.logShowFailed(tagAds, "ads null", "MaxManager", callback, "ads null")
            false
        } else if (ads.isShowing()) {
            ConnectionStates.logShowFailed(tagAds, "ads isShowing", "MaxManager", callback, "ads isShowing")
            false
        } else if (ads.isLoading()) {
            ConnectionStates.logShowFailed(tagAds, "ads isLoading", "MaxManager", callback, "ads isLoading")
            false
        } else if (isReload) {
            ads.turnOnAutoReload()
            if (!ads.isAvailable()) {
                ads.loadAds()
                ConnectionStates.logShowFailed(tagAds, "ads failed to load", "MaxManager", callback, "ads failed to load")
                return false
            }
            ads.setCurrentActivity(activity)
            if (useLoadingDialog) {
                // With the dialog, show runs inside the lambda given to
                // LoadingDialogs.showTimedLoading. True then only means a show was started or
                // handed to the dialog.
                LoadingDialogs.showTimedLoading(activity) { ads.show(callback) }
            } else {
                ads.show(callback)
            }
            true
        } else {
            ads.turnOffAutoReload()
            if (!ads.isAvailable()) {
                ConnectionStates.logShowFailed(tagAds, "ads failed to load", "MaxManager", callback, "ads failed to load")
                return false
            }
            ads.setCurrentActivity(activity)
            if (useLoadingDialog) {
                LoadingDialogs.showTimedLoading(activity) { ads.show(callback) }
            } else {
                ads.show(callback)
            }
            true
        }
    }

    fun showAppOpen(
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        maxRetry: Int,
        useLoadingDialog: Boolean,
        tagAds: String
    ): Boolean {
        val ads = getAds(adsId)
        return if (ads == null) {
            if (hasAds(adsId)) {
                getAds(adsId)!!.load(null)
            } else {
                // A missing id gets a new AppOpenAdsMax, loaded with no callback, and this call
                // still reports "ads null" and returns false.
                val ads2: AdsManager<MaxAppOpenAd> = AppOpenAdsMax(
                    activity, adsId, maxRetry,
                    Utf8Validator.concatStrings(
                        "Max", "AppOpen"
                    )
                )
                putAds(adsId, ads2)
                ads2.load(null)
            }
            ConnectionStates.logShowFailed(tagAds, "ads null", "MaxManager", callback, "ads null")
            false
        } else if (ads.isShowing()) {
            ConnectionStates.logShowFailed(tagAds, "ads isShowing", "MaxManager", callback, "ads isShowing")
            false
        } else if (ads.isLoading()) {
            ConnectionStates.logShowFailed(tagAds, "ads isLoading", "MaxManager", callback, "ads isLoading")
            false
        } else {
            // Unlike showInterstitial, auto reload is always turned off here, and no load starts
            // when the ad is not available.
            ads.turnOffAutoReload()
            if (!ads.isAvailable()) {
                ConnectionStates.logShowFailed(tagAds, "ads failed to load", "MaxManager", callback, "ads failed to load")
                return false
            }
            ads.setCurrentActivity(activity)
            if (useLoadingDialog) {
                LoadingDialogs.showTimedLoading(activity) { ads.show(callback) }
            } else {
                ads.show(callback)
            }
            true
        }
    }

    fun loadInterstitialWithState(
        activity: Activity,
        adsId: String,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit,
        maxRetry: Int,
        tagAds: String
    ): InterstitialAds<*> {
        val ads = getAds(adsId)
        if (ads != null) {
            // The cached manager is reloaded and its readiness observed for owner with
            // ShowStateObserver. Each call adds one more observer, and removeStateObservers is
            // what drops them.
            ads.load()
            val interstitialAds = ads as InterstitialAds<*>
            val readyLiveData = interstitialAds.isReadyShowAds
            readyLiveData.observe(owner, ShowStateObserver(onStateChange))
            return interstitialAds
        } else {
            // A new id builds an InterstitialAdsMax, caches it and observes readiness with
            // DismissStateObserver; both observer kinds forward every status unchanged to
            // onStateChange.
            val ads2: InterstitialAds<MaxInterstitialAd> = InterstitialAdsMax(
                activity, adsId, maxRetry,
                Utf8Validator.concatStrings(
                    "Max",
                    tagAds
                )
            )

            putAds(adsId, ads2)
            ads2.load()
            val readyLiveData = ads2.isReadyShowAds
            readyLiveData.observe(owner, DismissStateObserver(onStateChange))
            return ads2
        }
    }

    /**
     * Removes every observer tied to owner on that id's readiness LiveData; an id with no cached
     * ad does nothing.
     */
    fun removeStateObservers(adsId: String, owner: LifecycleOwner) {
        val ads = getAds(adsId) ?: return
        (ads as InterstitialAds<*>).isReadyShowAds.removeObservers(owner)
    }
}
