/*
 * Keeps a registry of AdMob ads keyed by ad unit id, held by BaseAdsManager, and drives
 * interstitial, app-open and rewarded ads through it. Load methods reuse the entry registered
 * under an id, or else create, register and load a new one. Show methods check the ad in a fixed
 * order: missing, showing, loading, not available. On any of these they pass the reason and the
 * caller's callback to ConnectionStates.logShowFailed and return false. observeAds lets a
 * lifecycle owner follow an interstitial's ready status, and getInstance returns one lazily built
 * manager.
 */
package ads.manager

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.ads2.LoadingDialogs
import app.billing.ConnectionStates
import app.billing.Utf8Validator
import ads2.AppOpenAdsController
import ads2.InterstitialAdMob
import ads2.RewardedAdsLoader
import ads4.BaseAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback

class AdManager :
    BaseAdsManager() {

    /**
     * Reloads the existing entry for adsId with the listener, which may be null. Otherwise it
     * builds an InterstitialAdMob named by Utf8Validator.concatStrings("Admob", tag), registers it
     * and then loads it, so later calls for the same id reuse that object.
     */
    fun loadInterstitial(
        activity: Activity,
        adsId: String,
        listener: LoadAdsCallback?,
        requestCode: Int,
        tag: String,
    ) {
        val ads = getAds(adsId)
        ads?.let {
            it.load(listener)
            return@loadInterstitial
        }
        val manager = InterstitialAdMob(activity, adsId, requestCode, Utf8Validator.concatStrings("Admob", tag))
        putAds(adsId, manager)
        manager.load(listener)
    }

    /**
     * Removes every ready-status observer that the owner added to the ad under adsId, and does
     * nothing if no ad is registered. The entry must be an InterstitialAds or the cast throws.
     */
    fun removeObserver(adsId: String, lifecycleOwner: LifecycleOwner) {
        val ads = getAds(adsId) ?: return
        (ads as InterstitialAds<*>).isReadyShowAds.removeObservers(lifecycleOwner)
    }

    /**
     * Returns true only when a show was started, either at once or after the timed loading dialog;
     * a true result does not mean the ad was displayed.
     */
    fun showInterstitial(
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        autoReload: Boolean,
        requestCode: Int,
        loading: Boolean,
        tag: String,
    ): Boolean {
        val ads = getAds(adsId)
        if (ads == null) {
            // A missing ad still starts a load, tagged "Interstitial" rather than the caller's
            // tag, so a later call for this id can find it, but this call still fails.
            loadInterstitial(activity, adsId, null, requestCode, "Interstitial")
            ConnectionStates.logShowFailed(
                tag,
                "ads null",
                "AdmobManager",
                callback,
                "ads null"
            )
            return false
        }
        if (ads.isShowing()) {
            ConnectionStates.logShowFailed(
                tag,
                "ads isShowing",
                "AdmobManager",
                callback,
                "ads isShowing"
            )
            return false
        }
        if (ads.isLoading()) {
            ConnectionStates.logShowFailed(
                tag,
                "ads isLoading",
                "AdmobManager",
                callback,
                "ads isLoading"
            )
            return false
        }
        // The reload setting is applied before the availability check, so it stays on the ad even
        // when this call fails.
        if (autoReload)
            ads.turnOnAutoReload()
        else
            ads.turnOffAutoReload()
        if (ads.isAvailable()) {
            ads.setCurrentActivity(activity)
            if (loading) {
                LoadingDialogs.showTimedLoading(activity) {
                    ads.show(callback)
                }
            } else ads.show(callback)
        } else {
            // Only with autoReload on does an unavailable ad start a new load before the failure
            // is reported.
            if (autoReload)
                ads.loadAds()
            ConnectionStates.logShowFailed(
                tag,
                "ads failed to load",
                "AdmobManager",
                callback,
                "ads failed to load"
            )
            return false
        }
        return true
    }

    /**
     * Uses the same check order as showInterstitial, but it always turns auto reload off and never
     * reloads an unavailable ad.
     */
    fun showAppOpen(
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        requestCode: Int,
        loading: Boolean,
        tag: String,
    ): Boolean {
        val ads = getAds(adsId)
        if (ads == null) {
            // If hasAds knows the id, that entry is reloaded; otherwise an AppOpenAdsController is
            // created, registered and loaded. Either way this call fails.
            if (hasAds(adsId)) {
                getAds(adsId)!!.load(null)
            } else {
                val manager = AppOpenAdsController(
                    activity, adsId, requestCode, Utf8Validator.concatStrings("Admob", "AppOpen")
                )
                putAds(adsId, manager)
                manager.load(null)
            }
            ConnectionStates.logShowFailed(
                tag,
                "ads null",
                "AdmobManager",
                callback,
                "ads null"
            )
            return false
        }
        if (ads.isShowing()) {
            ConnectionStates.logShowFailed(
                tag,
                "ads isShowing",
                "AdmobManager",
                callback,
                "ads isShowing"
            )
            return false
        }
        if (ads.isLoading()) {
            ConnectionStates.logShowFailed(
                tag,
                "ads isLoading",
                "AdmobManager",
                callback,
                "ads isLoading"
            )
            return false
        }
        ads.turnOffAutoReload()
        if (ads.isAvailable()) {
            ads.setCurrentActivity(activity)
            if (loading) {
                LoadingDialogs.showTimedLoading(activity) {
                    ads.show(callback)
                }
            } else ads.show(callback)
        } else {
            ConnectionStates.logShowFailed(
                tag,
                "ads failed to load",
                "AdmobManager",
                callback,
                "ads failed to load"
            )
            return false
        }
        return true
    }

    /**
     * Each call loads the ad and adds a new observer on isReadyShowAds, so repeated calls for one
     * owner stack up until removeObserver clears them. A cached entry must be an InterstitialAds.
     */
    fun observeAds(
        activity: Activity,
        adsId: String,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit,
        requestCode: Int,
        tag: String,
    ): InterstitialAds<*> {
        val cached = getAds(adsId)
        if (cached != null) {
            cached.load()
            val cachedAds = cached as InterstitialAds<*>
            cachedAds.isReadyShowAds
                .observe(owner, ReadyStateObserverA(StatusConsumer(onStateChange)))
            return cachedAds
        }
        val ads = InterstitialAdMob(activity, adsId, requestCode, Utf8Validator.concatStrings("Admob", tag))
        putAds(adsId, ads)
        ads.load()
        ads.isReadyShowAds
            .observe(owner, ReadyStateObserverB(StatusConsumerAlt(onStateChange)))
        return ads
    }

    fun loadRewarded(activity: Activity, adsId: String, listener: LoadAdsCallback?, requestCode: Int) {
        val ads = getAds(adsId)
        ads?.let {
            it.load(listener)
            return@loadRewarded
        }
        val loader = RewardedAdsLoader(activity, adsId, requestCode, Utf8Validator.concatStrings("Admob", "Reward"))
        putAds(adsId, loader)
        loader.load(listener)
    }

    companion object {
        /**
         * lazy with the default mode builds one AdManager on the first getInstance call and
         * returns that same instance after that.
         */
        private val shared by lazy(Initializer())

        @JvmStatic
        fun getInstance(): AdManager = shared
    }

    class Initializer : () -> AdManager {
        override fun invoke(): AdManager = AdManager()
    }

    /**
     * Casts each ready-status value before passing it on; anything that is not a non-null
     * InterstitialAds.Status throws.
     */
    class StatusConsumer(
        private val onStateChange: (InterstitialAds.Status) -> Unit,
    ) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            onStateChange(value as InterstitialAds.Status)
        }
    }

    class StatusConsumerAlt(
        private val onStateChange: (InterstitialAds.Status) -> Unit,
    ) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            onStateChange(value as InterstitialAds.Status)
        }
    }
}
