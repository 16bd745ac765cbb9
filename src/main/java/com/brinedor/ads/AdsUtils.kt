/*
 * Gives the app one static entry point to its ad stack. It reads the ad configuration held in
 * AdsManager.adsStore and sends banner, splash, interstitial, reward and native requests either to
 * AdManager or to InterstitialAdManager, based on adsStore.adsType ("admob" or "max"). The status
 * queries return null until adsStore is set, so callers can tell "not loaded yet" apart from
 * "disabled". Interstitial and reward requests pass several checks in order: no owned product,
 * consent, the global switch, the per-format switch, and then the first entry matching idShowAds.
 * Values set on an entry override the format-level defaults. Interstitial display also keeps
 * per-placement click counters in AdsManager.clickCounts, so what happens on one call depends on
 * earlier calls.
 */
package com.brinedor.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import app.ads2.LoadingDialogs
import app.ads3.MaxRewardedAdsManager
import ads.manager.AdManager
import ads.manager2.InterstitialAdManager
import ads.remote.RemoteConfigHolder
import ads2.RewardedAdsLoader
import ads4.AdsManager
import ads4.BaseAdsManager
import ki.BillingState
import com.applovin.sdk.AppLovinSdk
import com.consent.ConsentManager
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.cache.Ads
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.mycartooncharacter.princess.prince.R
import progress.ProgressHud

@Keep
object AdsUtils {

    /**
     * Default shimmer layout passed to AdsManager.loadBanner by the banner overloads whose caller
     * supplies none.
     */
    @JvmField
    val shimmerBanner: Int = R.layout.shimmer_banner

    /**
     * Default shimmer base colour resource, used by every banner overload that has no colour
     * parameters.
     */
    @JvmField
    val shimmerBaseColor: Int = R.color.shimmer_base_color

    /**
     * Default shimmer highlight colour resource, paired with shimmerBaseColor in each banner call.
     */
    @JvmField
    val shimmerHighlightColor: Int = R.color.shimmer_highlight_color

    /**
     * Returns the object itself, so every caller shares the same default resource fields.
     */
    @JvmStatic
    fun getInstance(): AdsUtils = this

    @JvmStatic
    fun enableOpenAds() {
        val manager = AppOpenAdsManager.getInstance();
        val adsStore: Ads? = AdsManager.adsStore
        // Returns early when the config disables all ads or app-open ads, and in that case enabled
        // keeps its previous value rather than becoming false. When adsStore is null, the first
        // test is false and the safe call gives null, not false, so open ads are enabled before
        // any config arrives.
        if ((adsStore != null && !adsStore.status) || adsStore?.appOpen?.status == false) return
        manager.enabled = true
    }

    @JvmStatic
    fun disableOpenAds() {
        val manager = AppOpenAdsManager.getInstance();
        // Turns open ads off with no config check, unlike enableOpenAds.
        manager.enabled = false
    }

    @JvmStatic
    fun setTimeoutLoadData(timeout: Long) {
        // Stores the timeout once in AdsManager, so it applies to every later load that reads
        // defaultTimeout.
        AdsManager.defaultTimeout = timeout
    }

    @JvmStatic
    fun createKHubLoadingAds(activity: Activity, cancelable: Boolean): ProgressHud {
        // Hands back the ProgressHud from LoadingDialogs.showLoading, so the caller can dismiss
        // it; cancelable is passed on unchanged.
        return LoadingDialogs.showLoading(activity, cancelable)
    }

    @JvmStatic
    fun registerDisableOpenAdsAt(cls: Class<*>) {
        val manager = AppOpenAdsManager.getInstance()
        // The !! throws NullPointerException if the manager's excludedActivities is null.
        manager.excludedActivities!!.add(cls)
    }

    @JvmStatic
    fun removeDisableOpenAdsAt(cls: Class<*>) {
        val manager = AppOpenAdsManager.getInstance()
        // The !! here has the same effect: a null excludedActivities throws, as in
        // registerDisableOpenAdsAt.
        manager.excludedActivities!!.remove(cls)
    }

    @JvmStatic
    fun showAdInspectorDebug(context: Context) {
        // makes sure the AdMob manager is created
        AdManager.getInstance()
        // AdManager.getInstance() runs first so its set-up happens before the inspector opens. The
        // empty lambda ignores the inspector's result.
        MobileAds.openAdInspector(context) { }
    }

    @JvmStatic
    fun showMaxMediationDebug(context: Context) {
        // makes sure the Max manager is created
        InterstitialAdManager.getInstance()
        // InterstitialAdManager.getInstance() runs first, for the same reason as in
        // showAdInspectorDebug, before the mediation debugger is opened through AppLovinSdk.
        AppLovinSdk.getInstance(context).showMediationDebugger()
    }

    @JvmStatic
    fun setNameFileDataConfigAdsLocal(nameFileDataConfigAdsLocal: String) {
        // The local ads config (AdsManagerLocal) is a hidden, encrypted resource and stays out of the build.
    }

    @JvmStatic
    fun setKeyRemoteConfig(keyRemoteConfig: String) {
        // Writes the key to the shared RemoteConfigHolder instance, so later remote config reads
        // use it.
        RemoteConfigHolder.instance.remoteConfigKey = keyRemoteConfig
        // The encrypted local cache named after the key (AdsManagerLocal) stays out of the build.
    }

    @JvmStatic
    fun isAdsType(): String {
        // Returns AdsManager.lastAdsId, or the literal "unknown" while it is null.
        return AdsManager.lastAdsId ?: "unknown"
    }

    @JvmStatic
    fun isBannerAdsStatus(idShowAds: String): Boolean? {
        val adsStore: Ads? = AdsManager.adsStore
        return if (adsStore != null) {
            // Gives three results: null if no config, otherwise true only when the global, banner
            // and first matching entry statuses are all true. The && short-circuits, so entries
            // are not scanned when an earlier switch is off. Example: entries [A(status=false),
            // A(status=true)] for "A" give false because only the first match counts. No match
            // also gives false.
            adsStore.status && adsStore.banners.status && adsStore.banners.values
                .filter { it.idShowAds == idShowAds }
                .run { if (this.isNotEmpty()) this.first().status else false }
        } else null
    }

    @JvmStatic
    fun isInterstitialAdsStatus(idShowAds: String): Boolean? {
        val adsStore: Ads? = AdsManager.adsStore
        return if (adsStore != null) {
            // Same three-valued rule as isBannerAdsStatus, applied to the interstitial format
            // switch and its entries.
            adsStore.status && adsStore.interstitials.status && adsStore.interstitials.values
                .filter { it.idShowAds == idShowAds }
                .run { if (this.isNotEmpty()) this.first().status else false }
        } else null
    }

    @JvmStatic
    fun isNativeAdsStatus(idShowAds: String): Boolean? {
        val adsStore: Ads? = AdsManager.adsStore
        return if (adsStore != null) {
            // Same rule again, applied to the native format switch and its entries.
            adsStore.status && adsStore.natives.status && adsStore.natives.values
                .filter { it.idShowAds == idShowAds }
                .run { if (this.isNotEmpty()) this.first().status else false }
        } else null
    }

    @JvmStatic
    fun isRewardAdsStatus(idShowAds: String): Boolean? {
        val adsStore: Ads? = AdsManager.adsStore
        return if (adsStore != null) {
            // Same rule again, applied to the reward format switch and its entries.
            adsStore.status && adsStore.rewards.status && adsStore.rewards.values
                .filter { it.idShowAds == idShowAds }
                .run { if (this.isNotEmpty()) this.first().status else false }
        } else null
    }

    @JvmStatic
    fun isSplashAdsStatus(): Boolean? {
        val adsStore: Ads? = AdsManager.adsStore
        // Splash has no per-entry lookup: only the global and splash switches count, and the
        // result is null when no config is loaded.
        return if (adsStore != null) adsStore.status && adsStore.splash.status else null
    }

    @JvmStatic
    fun isSplashAdsType(): String? {
        // Returns null when either the config or its splash section is missing.
        return AdsManager.adsStore?.splash?.type
    }

    @JvmStatic
    fun isOpenAdsStatus(): Boolean? {
        val adsStore: Ads? = AdsManager.adsStore
        // Like isSplashAdsStatus but for the app-open section, with null while the config is not
        // loaded.
        return if (adsStore != null) adsStore.status && adsStore.appOpen.status else null
    }

    // Banner

    @JvmStatic
    fun loadBannerAds(
        activity: Activity,
        containerView: FrameLayout?,
        idShowAds: String,
        callback: LoadAdsCallback
    ): BannerAds<*>? {
        // Passes a null AdSize, so the size choice is left to AdsManager.loadBanner. The layout
        // and both colours come from the object's default fields.
        return AdsManager.loadBanner(
            activity, containerView, idShowAds, null, callback, shimmerBanner, shimmerBaseColor, shimmerHighlightColor
        )
    }

    @JvmStatic
    fun loadBannerAds(
        activity: Activity,
        containerView: FrameLayout?,
        idShowAds: String,
        adSize: AdSize,
        callback: LoadAdsCallback,
        @LayoutRes shimmerBanner: Int = this.shimmerBanner
    ): BannerAds<*>? {
        // Only the layout can be overridden here. The colours come from the object fields, because
        // this overload has no colour parameters.
        return AdsManager.loadBanner(
            activity, containerView, idShowAds, adSize, callback, shimmerBanner, shimmerBaseColor, shimmerHighlightColor
        )
    }

    @JvmStatic
    fun loadBannerAds(
        activity: Activity,
        containerView: FrameLayout?,
        idShowAds: String,
        callback: LoadAdsCallback,
        @LayoutRes shimmerBanner: Int = this.shimmerBanner
    ): BannerAds<*>? {
        // Within this body shimmerBanner means the parameter, which shadows the field. The default
        // `this.shimmerBanner` reads the field.
        return AdsManager.loadBanner(
            activity, containerView, idShowAds, null, callback, shimmerBanner, shimmerBaseColor, shimmerHighlightColor
        )
    }

    @JvmStatic
    fun loadBannerAds(
        activity: Activity,
        containerView: FrameLayout?,
        idShowAds: String,
        callback: LoadAdsCallback,
        @ColorRes shimmerBaseColor: Int = this.shimmerBaseColor,
        @ColorRes shimmerHighlightColor: Int = this.shimmerHighlightColor
    ): BannerAds<*>? {
        // The colour parameters shadow the fields of the same name, while the layout is still read
        // from the object field.
        return AdsManager.loadBanner(
            activity, containerView, idShowAds, null, callback, shimmerBanner, shimmerBaseColor, shimmerHighlightColor
        )
    }

    @JvmStatic
    fun loadBannerAds(
        activity: Activity,
        containerView: FrameLayout?,
        idShowAds: String,
        callback: LoadAdsCallback,
        @LayoutRes shimmerBanner: Int = this.shimmerBanner,
        @ColorRes shimmerBaseColor: Int = this.shimmerBaseColor,
        @ColorRes shimmerHighlightColor: Int = this.shimmerHighlightColor
    ): BannerAds<*>? {
        // Every shimmer value can be overridden, and the AdSize stays null.
        return AdsManager.loadBanner(
            activity, containerView, idShowAds, null, callback, shimmerBanner, shimmerBaseColor, shimmerHighlightColor
        )
    }

    @JvmStatic
    fun loadBannerAds(
        activity: Activity,
        containerView: FrameLayout?,
        idShowAds: String,
        adSize: AdSize,
        callback: LoadAdsCallback,
        @LayoutRes shimmerBanner: Int = this.shimmerBanner,
        @ColorRes shimmerBaseColor: Int = this.shimmerBaseColor,
        @ColorRes shimmerHighlightColor: Int = this.shimmerHighlightColor
    ): BannerAds<*>? {
        // The fullest overload: it passes the caller's AdSize plus all three shimmer values.
        return AdsManager.loadBanner(
            activity, containerView, idShowAds, adSize, callback, shimmerBanner, shimmerBaseColor, shimmerHighlightColor
        )
    }

    // Splash

    @JvmStatic
    fun loadSplashAds(
        activity: Activity,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit
    ): InterstitialAds<*>? {
        // Passes a null type, where the other splash methods pass "open" or "inter". Show with the
        // matching showSplashAds so both calls use the same type.
        return AdsManager.loadSplash(activity, null, owner, onStateChange)
    }

    @JvmStatic
    fun showSplashAds(activity: Activity, callback: ShowAdsCallback) {
        // Uses the same null type as loadSplashAds so it works on the ad that method loaded.
        AdsManager.showSplash(activity, null, callback)
    }

    // Open Splash

    @JvmStatic
    fun loadOpenSplashAds(
        activity: Activity, owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit
    ): InterstitialAds<*>? {
        // The "open" type string must match the one in showOpenSplashAds.
        return AdsManager.loadSplash(activity, "open", owner, onStateChange)
    }

    @JvmStatic
    fun showOpenSplashAds(activity: Activity, callback: ShowAdsCallback) {
        // Pairs with loadOpenSplashAds through the shared "open" type string.
        AdsManager.showSplash(activity, "open", callback)
    }

    // Interstitial Splash

    @JvmStatic
    fun loadInterstitialSplashAds(
        activity: Activity, owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit
    ): InterstitialAds<*>? {
        // The "inter" type string must match the one in showInterstitialSplashAds.
        return AdsManager.loadSplash(activity, "inter", owner, onStateChange)
    }

    @JvmStatic
    fun showInterstitialSplashAds(activity: Activity, callback: ShowAdsCallback) {
        // Pairs with loadInterstitialSplashAds through the shared "inter" type string.
        AdsManager.showSplash(activity, "inter", callback)
    }

    // Interstitial

    @JvmStatic
    fun loadInterstitialAds(
        activity: Activity, idShowAds: String,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit
    ): InterstitialAds<*>? {
        val adsStore: Ads? = AdsManager.adsStore
        // Ads are allowed only when BillingState reports no owned product and either consent
        // permits ads or the user is outside GDPR. Example: an owned product blocks ads whatever
        // the consent state. A non-GDPR user without consent is still allowed.
        val canShow = !BillingState.hasOwnedProducts() &&
                (ConsentManager(activity).canShowAds(activity) || !ConsentManager(activity).isGDPR(activity));
        // Every failure path in this method only logs and returns null. The caller gets nothing to
        // observe, and onStateChange is never registered.
        if (!canShow) {
            Log.d("AdsManager", "Interstitial onLoadFailed: null")
            return null
        }

        if (adsStore == null) {
            Log.d("AdsManager", "Interstitial onLoadFailed: adsStore null")
            return null
        }

        // Checks the global switch before the interstitial switch. Either one being off stops the
        // load.
        if (!adsStore.status || !adsStore.interstitials.status) {
            Log.d("AdsManager", "Interstitial onLoadFailed: status false")
            return null
        }

        // The return inside ifEmpty is a non-local return from this method, because filter and
        // ifEmpty are inline. When there are several matches, the first one wins.
        val itm = adsStore.interstitials.values
            .filter { it.idShowAds == idShowAds }
            .ifEmpty {
                Log.d("AdsManager", "Interstitial onLoadFailed: idShowAds error")
                return null
            }
            .first()

        if (!itm.status) {
            Log.d("AdsManager", "Interstitial onLoadFailed: status false")
            return null
        }

        // Picks the unit id for the active network. An unknown adsType returns null, and so does a
        // null id for the chosen network, through the elvis.
        val id = when (adsStore.adsType) {
            "admob" -> itm.idAds.idAdmob
            "max" -> itm.idAds.idMax
            else -> return null
        } ?: return null

        // A per-entry maxRetryAttempt overrides the format-level one. The "Interstitial" string is
        // passed as the last argument to both managers.
        return when (adsStore.adsType) {
            "admob" -> {
                val adManager = AdManager.getInstance()
                // Ties onStateChange to owner. To detach it early, call
                // removeObserversLoadInterstitialAds with the same idShowAds and owner.
                adManager.observeAds(
                    activity, id, owner, onStateChange
                    , itm.maxRetryAttempt ?: adsStore.interstitials.maxRetryAttempt
                    , "Interstitial"
                )
            }
            "max" -> {
                val adManager = InterstitialAdManager.getInstance()
                // The max path passes the same arguments to
                // InterstitialAdManager.loadInterstitialWithState.
                adManager.loadInterstitialWithState(
                    activity, id, owner, onStateChange
                    , itm.maxRetryAttempt ?: adsStore.interstitials.maxRetryAttempt
                    , "Interstitial"
                )
            }
            else -> {
                null
            }
        }
    }

    @JvmStatic
    fun loadInterstitialAds(
        activity: Activity, idShowAds: String
    ) {
        // Starts a load with no callback, so the caller gets no result.
        AdsManager.loadInterstitial(activity, idShowAds, null)
    }

    @JvmStatic
    fun loadInterstitialAds(
        activity: Activity, idShowAds: String,
        callback: LoadAdsCallback?
    ) {
        // Same as the two-argument overload, but forwards the nullable callback to
        // AdsManager.loadInterstitial.
        AdsManager.loadInterstitial(activity, idShowAds, callback)
    }

    @JvmStatic
    fun showInterstitialAds(
        activity: Activity, idShowAds: String,
        callback: ShowAdsCallback
    ) {
        val adsStore: Ads? = AdsManager.adsStore
        // Same gate as loadInterstitialAds. Here a failure goes to callback.onShowFailed, with
        // null as the message for this case, while later failures pass text.
        val canShow = !BillingState.hasOwnedProducts() &&
                (ConsentManager(activity).canShowAds(activity) || !ConsentManager(activity).isGDPR(activity));
        if (!canShow) {
            Log.d("AdsManager", "Interstitial onShowFailed: null")
            callback.onShowFailed(null)
            return
        }

        if (adsStore == null) {
            Log.d("AdsManager", "Interstitial onShowFailed: adsStore null")
            callback.onShowFailed("adsStore null")
            return
        }

        // Checks the global and interstitial switches, and reports "status false" if either is
        // off.
        if (!adsStore.status || !adsStore.interstitials.status) {
            Log.d("AdsManager", "Interstitial onShowFailed: status false")
            callback.onShowFailed("status false")
            return
        }

        // Only the first entry whose idShowAds matches is used below.
        val itms = adsStore.interstitials.values.filter { it.idShowAds == idShowAds }
        if (itms.isEmpty()) {
            Log.d("AdsManager", "Interstitial onShowFailed: idShowAds error")
            callback.onShowFailed("idShowAds error")
            return
        }

        val itm = itms.first()
        if (!itm.status) {
            Log.d("AdsManager", "Interstitial onShowFailed: status false")
            callback.onShowFailed("status false")
            return
        }

        // The run block returns from showInterstitialAds after reporting "idAds error". This
        // covers both an unknown adsType and a null id for the network.
        val ad = when (adsStore.adsType) {
            "admob" -> itm.idAds.idAdmob
            "max" -> itm.idAds.idMax
            else -> null
        } ?: run {
            Log.d("AdsManager", "Interstitial onShowFailed: idAds error")
            callback.onShowFailed("idAds error")
            return
        }

        // Each value comes from the entry first, falling back to the format-level setting.
        // countClick must be positive, because the % below throws ArithmeticException on zero.
        val countClick =
            itm.countClick ?: adsStore.interstitials.countClick
        val timeoutClick =
            itm.timeoutClick ?: adsStore.interstitials.timeoutClick

        // Entries that set neither countClick nor timeoutClick share the counter key
        // "ID_COUNT_CLICK_ALL_INTERSTITIALS", so their clicks add up across placements. Other
        // entries count per idShowAds. A matched entry's idShowAds equals the non-null argument,
        // so the elvis does not fire here.
        val idShow: String = if (itm.countClick == null && itm.timeoutClick == null) {
            "ID_COUNT_CLICK_ALL_INTERSTITIALS"
        } else {
            itm.idShowAds ?: return
        }

        // On first use the counter starts at -delayCountClick. Example: with delay 2 and
        // countClick 3, the counters run -2 (skip), -1 (skip), then 0 (show attempt), 1, 2 (skip),
        // then 3 (show attempt).
        if (AdsManager.clickCounts[idShow] == null) {
            // put Delay
            val delayCountClick = itm.delayCountClick
                ?: adsStore.interstitials.delayCountClick
            AdsManager.clickCounts[idShow] = -delayCountClick
        }

        // A negative counter means the warm-up delay is still running. The counter moves up by one
        // and the call fails with the remaining delay in the message.
        if (AdsManager.clickCounts[idShow]!! < 0) {
            // skip delay
            val msg = "Don't show ads because the delay clicks is ${-AdsManager.clickCounts[idShow]!!} ($countClick)"
            AdsManager.clickCounts[idShow] = AdsManager.clickCounts[idShow]!! + 1
            Log.d("AdsManager", "Interstitial onShowFailed: $msg")
            callback.onShowFailed(msg)
        }
        else if (AdsManager.clickCounts[idShow]!! % countClick == 0) {
            // next step
            val diffTime = System.currentTimeMillis() - AdsManager.lastShowTime
            // The ad is skipped only while 0 <= diffTime < timeoutClick. A negative diff, for
            // example after the clock moved back, lets the ad show. A skip still advances the
            // counter, so the next attempt waits for the next multiple. Example: countClick 3 with
            // a time skip at 3 means the next attempt comes at 6.
            if (diffTime < timeoutClick && diffTime >= 0) {
                // skip ads
                val msg = "Don't show ads because time between last 2 clicks is $diffTime ($timeoutClick)"
                AdsManager.clickCounts[idShow] = AdsManager.clickCounts[idShow]!! + 1
                Log.d("AdsManager", "Interstitial $msg")
                callback.onShowFailed(msg)
            } else {
                // handle ads
                val showSuccess = when (adsStore.adsType) {
                    "admob" -> {
                        // Each of autoReload, maxRetryAttempt and dialogLoading takes the entry
                        // value first and the format default second. The manager returns whether
                        // the show went through.
                        AdManager.getInstance().showInterstitial(
                            activity, ad, callback
                            , itm.autoReload ?: adsStore.interstitials.autoReload
                            , itm.maxRetryAttempt ?: adsStore.interstitials.maxRetryAttempt
                            , itm.dialogLoading ?: adsStore.interstitials.dialogLoading
                            , "Interstitial"
                        )
                    }
                    "max" -> {
                        // The max path passes the same arguments to
                        // InterstitialAdManager.showInterstitial.
                        InterstitialAdManager.getInstance().showInterstitial(
                            activity, ad, callback
                            , itm.autoReload ?: adsStore.interstitials.autoReload
                            , itm.maxRetryAttempt ?: adsStore.interstitials.maxRetryAttempt
                            , itm.dialogLoading ?: adsStore.interstitials.dialogLoading
                            , "Interstitial"
                        )
                    }
                    else -> {
                        return
                    }
                }
                // The counter advances only on success. On failure it stays on the multiple, so
                // the next call tries to show again. Example: a failed show at 3 leaves 3, and the
                // next call tries again.
                when (showSuccess) {
                    true -> {
                        AdsManager.clickCounts[idShow] = AdsManager.clickCounts[idShow]!! + 1
                    }
                    else -> {
                    }
                }
            }
        } else {
            // Counts that are not a multiple of countClick only advance the counter and report the
            // current count.
            val msg = "Don't show ads because the number of clicks is ${AdsManager.clickCounts[idShow]} ($countClick)"
            AdsManager.clickCounts[idShow] = AdsManager.clickCounts[idShow]!! + 1
            Log.d("AdsManager", "Interstitial onShowFailed: $msg")
            callback.onShowFailed(msg)
        }
    }

    @JvmStatic
    fun removeObserversLoadInterstitialAds(
        idShowAds: String,
        owner: LifecycleOwner,
    ) {
        // Returns quietly when the config or the entry is missing. Status flags are not checked,
        // so observers can still be removed after the entry is disabled.
        val adsStore: Ads? = AdsManager.adsStore
        if (adsStore == null) return;

        val itms = adsStore.interstitials.values.filter { it.idShowAds == idShowAds }
        if (itms.isEmpty()) return;

        val itm = itms.first()

        // Finds the same unit id that loadInterstitialAds used, so the observers are looked up
        // under the same key.
        val id = when (adsStore.adsType) {
            "admob" -> itm.idAds.idAdmob
            "max" -> itm.idAds.idMax
            else -> return
        } ?: return

        // Each network detaches owner's observers through its own manager: removeObserver for
        // AdManager and removeStateObservers for InterstitialAdManager.
        when (adsStore.adsType) {
            "admob" -> {
                val adManager = AdManager.getInstance()
                adManager.removeObserver(id, owner)
            }
            "max" -> {
                val adManager = InterstitialAdManager.getInstance()
                adManager.removeStateObservers(id, owner)
            }
            else -> {}
        }
    }

    // Reward

    @JvmStatic
    fun loadRewardAds(
        activity: Activity, idShowAds: String,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit
    ): InterstitialAds<*>? {
        val adsStore: Ads? = AdsManager.adsStore
        // Same consent and billing gate as the interstitial load, and any failure here returns
        // null without a callback.
        val canShow = !BillingState.hasOwnedProducts() &&
                (ConsentManager(activity).canShowAds(activity) || !ConsentManager(activity).isGDPR(activity));
        if (!canShow) {
            Log.d("AdsManager", "Reward onLoadFailed: null")
            return null
        }

        if (adsStore == null) {
            Log.d("AdsManager", "Reward onLoadFailed: adsStore null")
            return null
        }

        if (!adsStore.status || !adsStore.rewards.status) {
            Log.d("AdsManager", "Reward onLoadFailed: status false")
            return null
        }

        // Only the first reward entry whose idShowAds matches is used.
        val itms = adsStore.rewards.values.filter { it.idShowAds == idShowAds }
        if (itms.isEmpty()) {
            Log.d("AdsManager", "Reward onLoadFailed: idShowAds error")
            return null
        }

        val itm = itms.first()
        if (!itm.status) {
            Log.d("AdsManager", "Reward onLoadFailed: status false")
            return null
        }

        // Picks the unit id for the active network. An unknown adsType or a null id ends with
        // null.
        val ad = when (adsStore.adsType) {
            "admob" -> itm.idAds.idAdmob
            "max" -> itm.idAds.idMax
            else -> return null
        } ?: return null

        // Reward objects are cached in each network's manager, keyed by unit id, so repeated loads
        // reuse one instance. The cached object gets load() again, and the cast throws
        // ClassCastException if something else is stored under that id.
        return when (adsStore.adsType) {
            "admob" -> {
                val adManager = AdManager.getInstance()
                val maxRetryAttempt = itm.maxRetryAttempt ?: adsStore.rewards.maxRetryAttempt
                val cachedAds = adManager.getAds(ad)
                if (cachedAds != null) {
                    cachedAds.load()
                    val ads = cachedAds as InterstitialAds<*>
                    // Registers onStateChange tied to owner. Each call adds another observer, so
                    // callers should remove them with removeObserversLoadRewardAds.
                    ads.isReadyShowAds.observe(owner) { onStateChange(it) }
                    ads
                } else {
                    // The new loader is stored with putAds before load(), so showRewardAds and
                    // later loads can find it under the same id.
                    val ads = RewardedAdsLoader(activity, ad, maxRetryAttempt, "AdmobReward")
                    adManager.putAds(ad, ads)
                    ads.load()
                    ads.isReadyShowAds.observe(owner) { onStateChange(it) }
                    ads
                }
            }

            "max" -> {
                val adManager = InterstitialAdManager.getInstance()
                // Same retry override as the admob branch.
                val maxRetryAttempt = itm.maxRetryAttempt ?: adsStore.rewards.maxRetryAttempt
                val cachedAds = adManager.getAds(ad)
                if (cachedAds != null) {
                    cachedAds.load()
                    val ads = cachedAds as InterstitialAds<*>
                    ads.isReadyShowAds.observe(owner) { onStateChange(it) }
                    ads
                } else {
                    // The max equivalent of the admob branch, creating a MaxRewardedAdsManager and
                    // caching it in InterstitialAdManager.
                    val ads = MaxRewardedAdsManager(activity, ad, maxRetryAttempt, "MaxReward")
                    adManager.putAds(ad, ads)
                    ads.load()
                    ads.isReadyShowAds.observe(owner) { onStateChange(it) }
                    ads
                }
            }

            else -> {
                null
            }
        }
    }

    @JvmStatic
    fun loadRewardAds(
        activity: Activity, idShowAds: String
    ) {
        // Starts a reward load through AdsManager.loadReward with no callback.
        AdsManager.loadReward(activity, idShowAds, null)
    }

    @JvmStatic
    fun loadRewardAds(
        activity: Activity, idShowAds: String,
        callback: LoadAdsCallback?
    ) {
        // Forwards the nullable callback to AdsManager.loadReward.
        AdsManager.loadReward(activity, idShowAds, callback)
    }

    @JvmStatic
    fun showRewardAds(
        activity: Activity, idShowAds: String,
        callback: ShowAdsCallback
    ) {
        val adsStore: Ads? = AdsManager.adsStore
        // Reward display has the same gates as the interstitial one but no click counter and no
        // time gap between shows.
        val canShow = !BillingState.hasOwnedProducts() &&
                (ConsentManager(activity).canShowAds(activity) || !ConsentManager(activity).isGDPR(activity));
        if (!canShow) {
            Log.d("AdsManager", "Reward onShowFailed: null")
            callback.onShowFailed(null)
            return
        }

        if (adsStore == null) {
            Log.d("AdsManager", "Reward onShowFailed: adsStore null")
            callback.onShowFailed("adsStore null")
            return
        }

        if (!adsStore.status || !adsStore.rewards.status) {
            Log.d("AdsManager", "Reward onShowFailed: status false")
            callback.onShowFailed("status false")
            return
        }

        // Only the first reward entry whose idShowAds matches is used.
        val itms = adsStore.rewards.values.filter { it.idShowAds == idShowAds }
        if (itms.isEmpty()) {
            Log.d("AdsManager", "Reward onShowFailed: idShowAds error")
            callback.onShowFailed("idShowAds error")
            return
        }

        val itm = itms.first()
        if (!itm.status) {
            Log.d("AdsManager", "Reward onShowFailed: status false")
            callback.onShowFailed("status false")
            return
        }

        // The run block reports "idAds error" and returns when the network is unknown or its id is
        // null.
        val ad = when (adsStore.adsType) {
            "admob" -> itm.idAds.idAdmob
            "max" -> itm.idAds.idMax
            else -> null
        } ?: run {
            Log.d("AdsManager", "Reward onShowFailed: idAds error")
            callback.onShowFailed("idAds error")
            return
        }

        when (adsStore.adsType) {
            "admob" -> {
                val adManager = AdManager.getInstance()
                // These per-entry overrides are worked out here, at show time, so the current
                // config applies even to an ad cached earlier.
                val autoReload = itm.autoReload ?: adsStore.rewards.autoReload
                val maxRetryAttempt = itm.maxRetryAttempt ?: adsStore.rewards.maxRetryAttempt
                val dialogLoading = itm.dialogLoading ?: adsStore.rewards.dialogLoading
                val ads = adManager.getAds(ad)
                // If nothing is cached yet, this call starts a rewarded load for the unit id and
                // fails. A later call can show the ad once it has loaded.
                if (ads == null) {
                    adManager.loadRewarded(activity, ad, null, maxRetryAttempt)
                    Log.d("AdmobManager", "Reward onShowFailed: ads null")
                    callback.onShowFailed("ads null")
                    return
                }

                // Checks the showing state before the loading state. Either one makes this call
                // fail without changing the ad.
                if (ads.isShowing()) {
                    Log.d("AdmobManager", "Reward onShowFailed: ads isShowing")
                    callback.onShowFailed("ads isShowing")
                    return
                }

                if (ads.isLoading()) {
                    Log.d("AdmobManager", "Reward onShowFailed: ads isLoading")
                    callback.onShowFailed("ads isLoading")
                    return
                }

                // The auto-reload flag is applied to the cached object on every show, so the
                // latest config value wins.
                if (autoReload) {
                    ads.turnOnAutoReload()
                } else {
                    ads.turnOffAutoReload()
                }
                // If the ad is not ready, a reload starts only when autoReload is on, and this
                // call fails either way.
                if (!ads.isAvailable()) {
                    if (autoReload) {
                        ads.loadAds()
                    }
                    Log.d("AdmobManager", "Reward onShowFailed: ads failed to load")
                    callback.onShowFailed("ads failed to load")
                    return
                }
                // The current activity is set before show(), so the ad shows in the caller's
                // activity.
                ads.setCurrentActivity(activity)
                if (dialogLoading) {
                    // With dialogLoading on, the ad is shown from the timed loading dialog's
                    // callback instead of straight away.
                    LoadingDialogs.showTimedLoading(activity) { ads.show(callback) }
                }
                else {
                    ads.show(callback)
                }
            }
            "max" -> {
                val adManager = InterstitialAdManager.getInstance()
                val autoReload = itm.autoReload ?: adsStore.rewards.autoReload
                val maxRetryAttempt = itm.maxRetryAttempt ?: adsStore.rewards.maxRetryAttempt
                val dialogLoading = itm.dialogLoading ?: adsStore.rewards.dialogLoading
                // Looks up the reward object cached by the max path of loadRewardAds.
                val ads = adManager.getAds(ad)
                if (ads == null) {
                    // When nothing is cached, the max path starts its load with loadRewardedAd and
                    // fails this call, as in the admob branch.
                    adManager.loadRewardedAd(activity, ad, null, maxRetryAttempt)
                    Log.d("MaxManager", "Reward onShowFailed: ads null")
                    callback.onShowFailed("ads null")
                    return
                }

                // Has the same showing and loading checks as the admob branch.
                if (ads.isShowing()) {
                    Log.d("MaxManager", "Reward onShowFailed: ads isShowing")
                    callback.onShowFailed("ads isShowing")
                    return
                }

                if (ads.isLoading()) {
                    Log.d("MaxManager", "Reward onShowFailed: ads isLoading")
                    callback.onShowFailed("ads isLoading")
                    return
                }

                // Applies the current autoReload setting to the cached object, as in the admob
                // branch.
                if (autoReload) {
                    ads.turnOnAutoReload()
                } else {
                    ads.turnOffAutoReload()
                }
                // An unavailable ad starts a reload only when autoReload is on, and the call
                // fails.
                if (!ads.isAvailable()) {
                    if (autoReload) {
                        ads.loadAds()
                    }
                    Log.d("MaxManager", "Reward onShowFailed: ads failed to load")
                    callback.onShowFailed("ads failed to load")
                    return
                }
                // Shows in the caller's activity, behind the timed loading dialog when
                // dialogLoading is on.
                ads.setCurrentActivity(activity)
                if (dialogLoading) {
                    LoadingDialogs.showTimedLoading(activity) { ads.show(callback) }
                }
                else {
                    ads.show(callback)
                }
            }
            else -> {
            }
        }
    }

    @JvmStatic
    fun removeObserversLoadRewardAds(
        idShowAds: String,
        owner: LifecycleOwner,
    ) {
        // Mirrors removeObserversLoadInterstitialAds, using the reward entries. It also returns
        // quietly when the config or the entry is missing.
        val adsStore: Ads? = AdsManager.adsStore
        if (adsStore == null) return;

        val itms = adsStore.rewards.values.filter { it.idShowAds == idShowAds }
        if (itms.isEmpty()) return;

        val itm = itms.first()

        // Picks the same unit id that loadRewardAds used for the observers.
        val id = when (adsStore.adsType) {
            "admob" -> itm.idAds.idAdmob
            "max" -> itm.idAds.idMax
            else -> return
        } ?: return

        // Detaches owner with the same per-network calls as removeObserversLoadInterstitialAds.
        when (adsStore.adsType) {
            "admob" -> {
                val adManager = AdManager.getInstance()
                adManager.removeObserver(id, owner)
            }

            "max" -> {
                val adManager = InterstitialAdManager.getInstance()
                adManager.removeStateObservers(id, owner)
            }

            else -> {}
        }
    }

    // Native

    @JvmStatic
    fun loadNativeAds(
        activity: Activity, adContainerView: FrameLayout?, idShowAds: String,
        callback: LoadAdsCallback
    ): NativeAds<*>? {
        // Loads into the container with no NativeAdOptions.
        return AdsManager.loadNative(activity, adContainerView, idShowAds, null, callback)
    }

    @JvmStatic
    fun loadNativeAds(
        activity: Activity, idShowAds: String
    ) {
        // Preloads one ad with no options and loadMore false.
        AdsManager.preloadNatives(activity, idShowAds, null, 1, false)
    }

    @JvmStatic
    fun loadNativeAds(
        activity: Activity, idShowAds: String, loadMore: Boolean
    ) {
        // Preloads one ad with the caller's loadMore flag.
        AdsManager.preloadNatives(activity, idShowAds, null, 1, loadMore)
    }

    @JvmStatic
    fun loadNativeAds(
        activity: Activity, idShowAds: String, numAds: Int
    ) {
        // Preloads numAds ads with no options.
        AdsManager.preloadNatives(activity, idShowAds, null, numAds, false)
    }

    @JvmStatic
    fun loadNativeAds(
        activity: Activity, idShowAds: String, numAds: Int, loadMore: Boolean
    ) {
        // Preloads numAds ads, passing the caller's loadMore flag.
        AdsManager.preloadNatives(activity, idShowAds, null, numAds, loadMore)
    }

    @JvmStatic
    fun addStyleNative(numLayout: Int, @LayoutRes styleId: Int) {
        // Writes to BaseAdsManager.styleIds, which is shared. A second call with the same
        // numLayout replaces the earlier layout.
        BaseAdsManager.styleIds[numLayout] = styleId
    }

    @JvmStatic
    fun loadNativeAds(
        activity: Activity, adContainerView: FrameLayout?, idShowAds: String, adOptions: NativeAdOptions?,
        callback: LoadAdsCallback
    ): NativeAds<*>? {
        // Same as the container overload without options, but passes the caller's NativeAdOptions,
        // which may be null.
        return AdsManager.loadNative(activity, adContainerView, idShowAds, adOptions, callback)
    }

    @JvmStatic
    fun loadNativeAds(
        activity: Activity, idShowAds: String, adOptions: NativeAdOptions
    ) {
        // The preload overloads that take options match the ones above, but pass the non-null
        // adOptions.
        AdsManager.preloadNatives(activity, idShowAds, adOptions, 1, false)
    }

    @JvmStatic
    fun loadNativeAds(
        activity: Activity, idShowAds: String, adOptions: NativeAdOptions, loadMore: Boolean
    ) {
        AdsManager.preloadNatives(activity, idShowAds, adOptions, 1, loadMore)
    }

    @JvmStatic
    fun loadNativeAds(
        activity: Activity, idShowAds: String, adOptions: NativeAdOptions, numAds: Int
    ) {
        AdsManager.preloadNatives(activity, idShowAds, adOptions, numAds, false)
    }

    @JvmStatic
    fun loadNativeAds(
        activity: Activity, idShowAds: String, adOptions: NativeAdOptions, numAds: Int, loadMore: Boolean
    ) {
        // The fullest preload overload: it passes options, a count and the loadMore flag straight
        // through.
        AdsManager.preloadNatives(activity, idShowAds, adOptions, numAds, loadMore)
    }

    @JvmStatic
    fun showNativeAds(
        activity: Activity, container: FrameLayout, idShowAds: String
    ) {
        // Passes 0 as the count, where the other overload takes the caller's numAds.
        AdsManager.showNative(activity, container, idShowAds, 0)
    }

    @JvmStatic
    fun showNativeAds(
        activity: Activity, container: FrameLayout, idShowAds: String
        , numAds: Int
    ) {
        // Passes the caller's numAds to AdsManager.showNative.
        AdsManager.showNative(activity, container, idShowAds, numAds)
    }

    @JvmStatic
    fun removeObserversLoadAds(
        owner: LifecycleOwner,
    ) {
        val loadingState = AdsManager.loadingState
        // Removes every observer that owner holds on AdsManager.loadingState, including any added
        // by observeLoadAds.
        loadingState.removeObservers(owner)
    }

    @JvmStatic
    fun observeLoadAds(
        owner: LifecycleOwner,
        onSuccess: () -> Unit,
    ) {
        val loadingState = AdsManager.loadingState

        // Old observers are removed first, so repeated calls leave just one observer for owner.
        loadingState.removeObservers(owner)
        // The emitted value is ignored, so onSuccess runs on every emission, whatever the value.
        loadingState.observe(owner) { onSuccess() }
    }
}
