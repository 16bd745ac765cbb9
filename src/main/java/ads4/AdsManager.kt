/*
 * Holds one validated ads configuration and turns each request for a banner, native, interstitial,
 * rewarded or splash ad into calls on either the AdMob-side or the MAX-side managers, chosen by
 * the config's adsType. Every public entry point first runs the same chain of gates: owned
 * purchases or refused GDPR consent, a missing config, a disabled master or section switch, an
 * unknown idShowAds, a disabled entry, and finally the unit id for the active network. setConfig
 * has to run before any loader, since all of them read adsStore. Natives are cached in the backend
 * singleton under idShowAds_index keys and splash app-open ads under the unit id, so preload and
 * load calls must come before the matching show calls.
 */
package ads4

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ads3.AppOpenAdsMax
import app.ads3.BannerAdsMax
import app.ads3.MaxNativeAdsManager
import app.analytics.FirebaseAnalyticsHolder
import app.billing.ConnectionStates
import app.billing.StringUtils
import app.billing.Utf8Validator
import app.tasks.DispatchTask
import ads2.AppOpenAdsController
import ads2.BannerAdMob
import ads2.NativeAdsLoader
import ads.manager.AdManager
import ads.manager.ReadyStateObserverE
import ads.manager.ReadyStateObserverF
import ads.manager.SplashLoadCallback
import ads.manager.SplashTimeoutTask
import ads.manager.StatusForwarderA
import ads.manager.StatusForwarderB
import ads.manager.StatusHandler
import ads.manager2.AdLoadCallback
import ads.manager2.ErrorStateObserver
import ads.manager2.InterstitialAdManager
import ads.manager2.SplashTimeoutTask as SplashLoadTimeoutTask
import ads.manager2.SplashShowTimeoutTask
import ads.manager2.StatusDispatcher
import ads.manager2.StatusHandlerOne
import ads.manager2.StatusHandlerTwo
import ads.manager2.StatusObserver
import ki.BillingState
import com.consent.ConsentManager
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.cache.Ads
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Singleton điều phối việc tải và hiển thị quảng cáo (Banner, Native, Interstitial, Reward, Splash)
 * theo cấu hình adsStore.
 */
object AdsManager {
    @JvmField
    var adsStore: Ads? = null

    @JvmField
    var lastShowTime = 0L
    @JvmField
    var lastAdsId: String? = null
    @JvmField
    var splashLoading: Boolean = false

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread no matter which
     * thread posts it. The splash paths below use each backend manager's own handler instead.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The splash paths below take their timeout from adsStore.splash.timeout, not from this field.
     */
    @JvmField
    var defaultTimeout = 6000L

    /**
     * Starts at false. As with any MutableLiveData, setValue must be called on the main thread and
     * postValue from other threads.
     */
    @JvmField
    val loadingState = MutableLiveData<Boolean>(false)
    /**
     * Maps an Int to an Int. The native paths report "styleNativeAdsStorage null" when
     * BaseAdsManager.getStyleId returns null for an entry's style.
     */
    @JvmField
    val styleNativeAdsStorage = HashMap<Int, Int>()

    /**
     * Interstitial click counters, keyed by idShowAds or by the shared all-interstitials key.
     */
    @JvmField
    val clickCounts = HashMap<String, Int>()

    /**
     * Validates config (throwing on the first rule that fails) and makes it the active ads config.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun setConfig(config: Ads) {
        // Validation runs before the assignment, so a config that throws leaves the previous
        // adsStore in place.
        validateConfig(config)
        adsStore = config
    }

    @JvmStatic
    @Throws(Exception::class)
    fun validateConfig(config: Ads) {
        // When the master status is false nothing else is checked, so a disabled config is
        // accepted even with empty ids. Every loader then stops on that same status flag.
        if (config.status) {
            // adsType must be exactly "admob" or "max", compared case-sensitively. Each later rule
            // checks only the id field of that network, so an admob config may, for example, leave
            // every idMax null.
            if (config.adsType == "admob" || config.adsType == "max") {} else {
                throw Exception("adsType error")
            }
            // The app-open section only needs the unit id for the active network; nothing else in
            // it is checked.
            if (config.appOpen.status) {
                if (config.adsType == "admob") {
                    if (config.appOpen.idAds.idAdmob.isNullOrBlank()) {
                        throw Exception("appOpen.idAds.idAdmob error")
                    }
                }
                if (config.adsType == "max") {
                    if (config.appOpen.idAds.idMax.isNullOrBlank()) {
                        throw Exception("appOpen.idAds.idMax error")
                    }
                }
            }
            // Timeout and retry count may be zero but not negative. The splash type decides which
            // id pair is required: "inter" needs idInterAds, "open" needs idAppOpenAds, and any
            // other value throws "splash.type error".
            if (config.splash.status) {
                if (config.splash.timeout < 0) {
                    throw Exception("splash.timeout < 0")
                }
                if (config.splash.maxRetryAttempt < 0) {
                    throw Exception("splash.maxRetryAttempt < 0")
                }
                if (config.splash.type == "inter") {
                    if (config.adsType == "admob") {
                        if (config.splash.idInterAds.idAdmob.isNullOrBlank()) {
                            throw Exception("splash.idInterAds.idAdmob error")
                        }
                    }
                    if (config.adsType == "max") {
                        if (config.splash.idInterAds.idMax.isNullOrBlank()) {
                            throw Exception("splash.idInterAds.idMax error")
                        }
                    }
                } else if (config.splash.type == "open") {
                    if (config.adsType == "admob") {
                        if (config.splash.idAppOpenAds.idAdmob.isNullOrBlank()) {
                            throw Exception("splash.idAppOpenAds.idAdmob error")
                        }
                    }
                    if (config.adsType == "max") {
                        if (config.splash.idAppOpenAds.idMax.isNullOrBlank()) {
                            throw Exception("splash.idAppOpenAds.idMax error")
                        }
                    }
                } else {
                    throw Exception("splash.type error")
                }
            }
            // The section-level countClick must be at least 1, while delays, timeouts and retries
            // only need to be non-negative. For example, countClick 0 throws
            // "interstitials.countClick < 1" before any entry is looked at.
            if (config.interstitials.status) {
                if (config.interstitials.countClick < 1) {
                    throw Exception("interstitials.countClick < 1")
                }
                if (config.interstitials.delayCountClick < 0) {
                    throw Exception("interstitials.delayCountClick < 0")
                }
                if (config.interstitials.timeoutClick < 0) {
                    throw Exception("interstitials.timeoutClick < 0")
                }
                if (config.interstitials.maxRetryAttempt < 0) {
                    throw Exception("interstitials.maxRetryAttempt < 0")
                }
                // Entries whose own status is false are skipped entirely, so they may carry blank
                // ids. The loaders reject such entries later through that same status flag.
                for (i in config.interstitials.values.indices) {
                    if (config.interstitials.values[i].status) {
                        if (config.adsType == "admob") {
                            if (config.interstitials.values[i].idAds.idAdmob.isNullOrBlank()) {
                                throw Exception("interstitials.values[$i].idAds.idAdmob error")
                            }
                        }
                        if (config.adsType == "max") {
                            if (config.interstitials.values[i].idAds.idMax.isNullOrBlank()) {
                                throw Exception("interstitials.values[$i].idAds.idMax error")
                            }
                        }
                        // idShowAds must be non-blank because every loader finds its entry by
                        // comparing idShowAds. Duplicates are not rejected, and the loaders take
                        // the first match.
                        if (config.interstitials.values[i].idShowAds.isNullOrBlank()) {
                            throw Exception("interstitials.values[$i].idShowAds error")
                        }
                        // Per-entry overrides are nullable, and null means the section value
                        // applies, as loadInterstitial does with config.maxRetryAttempt ?:
                        // interstitials.maxRetryAttempt. Only non-null values are range-checked,
                        // using the same bounds as the section values.
                        if (config.interstitials.values[i].countClick != null) {
                            if (config.interstitials.values[i].countClick!! < 1) {
                                throw Exception("interstitials.values[$i].countClick < 1")
                            }
                        }
                        if (config.interstitials.values[i].delayCountClick != null) {
                            if (config.interstitials.values[i].delayCountClick!! < 0) {
                                throw Exception("interstitials.values[$i].delayCountClick < 0")
                            }
                        }
                        if (config.interstitials.values[i].timeoutClick != null) {
                            if (config.interstitials.values[i].timeoutClick!! < 0) {
                                throw Exception("interstitials.values[$i].timeoutClick < 0")
                            }
                        }
                        if (config.interstitials.values[i].maxRetryAttempt != null) {
                            if (config.interstitials.values[i].maxRetryAttempt!! < 0) {
                                throw Exception("interstitials.values[$i].maxRetryAttempt < 0")
                            }
                        }
                    }
                }
            }
            // Rewards have no click settings. Only the section retry count, plus each enabled
            // entry's ids and optional retry override, are checked.
            if (config.rewards.status) {
                if (config.rewards.maxRetryAttempt < 0) {
                    throw Exception("rewards.maxRetryAttempt < 0")
                }
                for (i in config.rewards.values.indices) {
                    if (config.rewards.values[i].status) {
                        if (config.adsType == "admob") {
                            if (config.rewards.values[i].idAds.idAdmob.isNullOrBlank()) {
                                throw Exception("rewards.values[$i].idAds.idAdmob error")
                            }
                        }
                        if (config.adsType == "max") {
                            if (config.rewards.values[i].idAds.idMax.isNullOrBlank()) {
                                throw Exception("rewards.values[$i].idAds.idMax error")
                            }
                        }
                        if (config.rewards.values[i].idShowAds.isNullOrBlank()) {
                            throw Exception("rewards.values[$i].idShowAds error")
                        }
                        if (config.rewards.values[i].maxRetryAttempt != null) {
                            if (config.rewards.values[i].maxRetryAttempt!! < 0) {
                                throw Exception("rewards.values[$i].maxRetryAttempt < 0")
                            }
                        }
                    }
                }
            }
            // Banner entries only need a unit id for the active network and a non-blank idShowAds;
            // collapsibleType is not checked here.
            if (config.banners.status) {
                for (i in config.banners.values.indices) {
                    if (config.banners.values[i].status) {
                        if (config.adsType == "admob") {
                            if (config.banners.values[i].idAds.idAdmob.isNullOrBlank()) {
                                throw Exception("banners.values[$i].idAds.idAdmob error")
                            }
                        }
                        if (config.adsType == "max") {
                            if (config.banners.values[i].idAds.idMax.isNullOrBlank()) {
                                throw Exception("banners.values[$i].idAds.idMax error")
                            }
                        }
                        if (config.banners.values[i].idShowAds.isNullOrBlank()) {
                            throw Exception("banners.values[$i].idShowAds error")
                        }
                    }
                }
            }
            if (config.natives.status) {
                for (i in config.natives.values.indices) {
                    if (config.natives.values[i].status) {
                        if (config.adsType == "admob") {
                            if (config.natives.values[i].idAds.idAdmob.isNullOrBlank()) {
                                throw Exception("natives.values[$i].idAds.idAdmob error")
                            }
                        }
                        if (config.adsType == "max") {
                            if (config.natives.values[i].idAds.idMax.isNullOrBlank()) {
                                throw Exception("natives.values[$i].idAds.idMax error")
                            }
                        }
                        if (config.natives.values[i].idShowAds.isNullOrBlank()) {
                            throw Exception("natives.values[$i].idShowAds error")
                        }
                        // A non-null style is required because loadNative and preloadNatives
                        // dereference config.style with !! on enabled entries.
                        if (config.natives.values[i].style == null) {
                            throw Exception("natives.values[$i].style is null")
                        }
                    }
                }
            }
        }
    }

/**
 * Tải quảng cáo Banner và bật hiệu ứng shimmer.
 *
 * @param activity Activity hiện tại
 * @param container FrameLayout chứa quảng cáo
 * @param idShowAds ID dùng để tra cứu quảng cáo
 * @param adSize AdSize của banner
 * @param callback LoadAdsCallback theo dõi sự kiện tải / lỗi
 * @param shimmerLayout Resource ID của layout shimmer
 * @param color1 Màu đầu tiên cho shimmer
 * @param color2 Màu thứ hai cho shimmer
 */
    @JvmStatic
    fun loadBanner(
        activity: Activity,
        container: FrameLayout?,
        idShowAds: String,
        adSize: AdSize?,
        callback: LoadAdsCallback,
        @LayoutRes shimmerLayout: Int,
        @ColorRes color1: Int,
        @ColorRes color2: Int
    ): BannerAds<*>? {
        // Ads are suppressed when BillingState reports owned products, or when consent says ads
        // cannot be shown and GDPR applies. Outside GDPR, a negative canShowAds alone does not
        // block. This gate reports onLoadFailed(null), while the later gates pass a reason string.
        if (BillingState.hasOwnedProducts() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d("AdsManager", "Banner onLoadFailed: null")
            callback.onLoadFailed(null)
            return null
        }
        if (adsStore == null) {
            Log.d("AdsManager", "Banner onLoadFailed: adsStore null")
            callback.onLoadFailed("adsStore null")
            return null
        }
        // Either the master switch or the banners section being off stops here with "status
        // false", the same message a disabled entry gives below.
        if (adsStore!!.status == false || adsStore!!.banners.status == false) {
            Log.d("AdsManager", "Banner onLoadFailed: status false")
            callback.onLoadFailed("status false")
            return null
        }
        // Entries are matched on exact idShowAds. With duplicates only the first is used, even if
        // it is disabled and a later one is enabled.
        val bannerConfig = adsStore!!.banners.values.filter { it.idShowAds == idShowAds }
        if (bannerConfig.isEmpty()) {
            Log.d("AdsManager", "Banner onLoadFailed: idShowAds error")
            callback.onLoadFailed("idShowAds error")
            return null
        }
        val config = bannerConfig.first()
        if (config.status == false) {
            Log.d("AdsManager", "Banner onLoadFailed: status false")
            callback.onLoadFailed("status false")
            return null
        }

        // Picks the unit id for the active network. A null id, or an adsType other than admob or
        // max, returns null without calling callback, so the caller then sees neither success nor
        // failure.
        val adId = when (adsStore!!.adsType) {
            "admob" -> config.idAds.idAdmob ?: return null
            "max" -> config.idAds.idMax ?: return null
            else -> return null
        }

        val ads = when (adsStore!!.adsType) {
            "admob" -> {
                // The returned instance is not kept, and the AdMob banner built below is not put
                // into that manager's cache.
                AdManager.getInstance()
                val collapse = config.collapsibleType
                // The entry's collapsible setting goes straight to BannerAdMob. The last argument
                // is a log tag that Utf8Validator.concatStrings makes from "Admob" and "Banner".
                BannerAdMob(activity, container, adId, adSize, collapse,
                    Utf8Validator.concatStrings("Admob", "Banner"))
                    .apply {
                        // Loading starts before the shimmer placeholder is enabled on the same
                        // container. The banner object is returned so the caller holds it; every
                        // null return happens before any ad object is created.
                        load(callback)
                        enableShimmer(container, shimmerLayout, color1, color2)
                    }
            }

            "max" -> {
                // The MAX path fetches the InterstitialAdManager singleton, which every other MAX
                // branch here uses as its ad cache; this banner is not stored in it.
                InterstitialAdManager.getInstance()
                BannerAdsMax(activity, container, adId, Utf8Validator.concatStrings("Max", "Banner"))
                    .apply {
                        load(callback)
                        enableShimmer(container, shimmerLayout, color1, color2)
                    }
            }

            else -> return null
        }
        return ads
    }

    /**
     * Tải quảng cáo Native và cho phép hiệu ứng shimmer.
     *
     * @param activity Activity hiện tại
     * @param container FrameLayout chứa quảng cáo Native
     * @param idShowAds ID used to retrieve this ad implementation
     * @param nativeOptions NativeAdOptions cho AdMob
     * @param callback LoadAdsCallback theo dõi sự kiện tải / lỗi
     */
    @JvmStatic
    fun loadNative(
        activity: Activity,
        container: FrameLayout?,
        idShowAds: String,
        nativeOptions: NativeAdOptions?,
        callback: LoadAdsCallback,
    ): NativeAds<*>? {
        // Same gate chain and failure messages as loadBanner, logged with a Native prefix.
        if (BillingState.hasOwnedProducts() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d("AdsManager", "Native onLoadFailed: null")
            callback.onLoadFailed(null)
            return null
        }
        if (adsStore == null) {
            Log.d("AdsManager", "Native onLoadFailed: adsStore null")
            callback.onLoadFailed("adsStore null")
            return null
        }
        if (adsStore!!.status == false || adsStore!!.natives.status == false) {
            Log.d("AdsManager", "Native onLoadFailed: status false")
            callback.onLoadFailed("status false")
            return null
        }
        val nativeConfig = adsStore!!.natives.values.filter { it.idShowAds == idShowAds }
        if (nativeConfig.isEmpty()) {
            Log.d("AdsManager", "Native onLoadFailed: idShowAds error")
            callback.onLoadFailed("idShowAds error")
            return null
        }
        val config = nativeConfig.first()
        if (config.status == false) {
            Log.d("AdsManager", "Native onLoadFailed: status false")
            callback.onLoadFailed("status false")
            return null
        }

        // Same id rule as loadBanner: a missing id or an unknown adsType returns null with no
        // callback.
        val id = when (adsStore!!.adsType) {
            "admob" -> config.idAds.idAdmob ?: return null
            "max" -> config.idAds.idMax ?: return null
            else -> return null
        }

        val ads = when (adsStore!!.adsType) {
            "admob" -> {
                AdManager.getInstance()
                // style is dereferenced with !!, which relies on validateConfig having rejected
                // enabled natives without a style. A null styleId is reported through callback as
                // "styleNativeAdsStorage null" and logged under AdmobManager.
                val styleId = BaseAdsManager.getStyleId(config.style!!)
                if (styleId == null) {
                    Log.d("AdmobManager", "Native onLoadFailed: styleNativeAdsStorage null")
                    callback.onLoadFailed("styleNativeAdsStorage null")
                    return null
                }
                // The false argument sits where preloadNatives passes isShowShimmer; shimmer is
                // then switched on explicitly after load starts. This native is bound to the given
                // container and is not stored in the manager's cache, so showNative cannot reach
                // it.
                NativeAdsLoader(activity, container, styleId, id, nativeOptions,false,
                    Utf8Validator.concatStrings("Admob", "Native"))
                    .apply {
                        load(callback)
                        enableShimmer()
                    }
            }

            "max" -> {
                InterstitialAdManager.getInstance()
                val styleId = BaseAdsManager.getStyleId(config.style!!)
                if (styleId == null) {
                    Log.d("MaxManager", "Native onLoadFailed: styleNativeAdsStorage null")
                    callback.onLoadFailed("styleNativeAdsStorage null")
                    return null
                }
                // MAX natives take no NativeAdOptions, so nativeOptions only affects the admob
                // branch.
                MaxNativeAdsManager(activity, container, styleId, id,false, Utf8Validator.concatStrings("Max", "Native"))
                    .apply {
                        load(callback)
                        enableShimmer()
                    }
            }

            else -> return null
        }
        return ads
    }

    /**
     * Hiển thị quảng cáo Native đã lưu trong cache vào container cho trước.
     *
     * @param activity Activity hiện tại
     * @param container FrameLayout chứa quảng cáo Native
     * @param idShowAds ID used to retrieve this ad implementation
     * @param numberAds Chỉ số của quảng cáo đã preload cần hiển thị
     */
    @JvmStatic
    fun showNative(
        activity: Activity,
        container: FrameLayout,
        idShowAds: String,
        numberAds: Int,
    ) {
        // The log tag combines both inputs; for example, idShowAds "home" and numberAds 2 give
        // "Native home-2".
        val TAG = "Native $idShowAds-$numberAds"
        // This method has no callback, so every gate only logs and returns; the caller gets no
        // signal that nothing was shown.
        if (BillingState.hasOwnedProducts() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d("AdsManager", "$TAG onShowFailed: null")
            return
        }
        if (adsStore == null) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "adsStore null", "AdsManager")
            return
        }
        if (adsStore!!.status == false || adsStore!!.natives.status == false) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "status false", "AdsManager")
            return
        }
        val nativeConfig = adsStore!!.natives.values.filter { it.idShowAds == idShowAds }
        if (nativeConfig.isEmpty()) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "idShowAds error", "AdsManager")
            return
        }
        val config = nativeConfig.first()
        if (config.status == false) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "status false", "AdsManager")
            return
        }

        // An adsType other than admob or max matches no branch, so the call does nothing.
        when (adsStore!!.adsType) {
            "admob" -> {
                // The key follows the scheme preloadNatives uses, so numberAds must be an index
                // from 0 to the preloaded count minus one. For example, after preloading 3 for
                // "home" the keys are home_0, home_1 and home_2.
                val key = "${idShowAds}_$numberAds"
                val ads = AdManager.getInstance().getAds(key)
                // A missing cache entry is only logged; nothing is loaded on demand here.
                if (ads == null) {
                    StringUtils.logConcat(key, " onShowFailed: ", "ads null", "AdmobManager")
                    return
                }
                // The shown ad stays in the manager's cache. A later preloadNatives call for the
                // same index destroys and reloads it once the ad reports isShowing.
                ads.showAds(container)
            }

            "max" -> {
                val key = "${idShowAds}_$numberAds"
                val ads = InterstitialAdManager.getInstance().getAds(key)
                if (ads == null) {
                    StringUtils.logConcat(key, " onShowFailed: ", "ads null", "MaxManager")
                    return
                }
                ads.showAds(container)
            }
        }
    }


    /**
     * Tải quảng cáo Interstitial.
     *
     * @param activity Activity hiện tại
     * @param idShowAds ID used to retrieve this ad implementation
     * @param listener LoadAdsCallback theo dõi sự kiện tải / lỗi
     */
    @JvmStatic
    fun loadInterstitial(
        activity: Activity,
        idShowAds: String,
        listener: LoadAdsCallback?,
    ) {
        val TAG = "Interstitial"
        // The listener is nullable, and every failure below uses listener?., so a null listener
        // hears nothing at all.
        if (BillingState.hasOwnedProducts() ||
            (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(
                activity
            ))
        ) {
            Log.d("AdsManager", "$TAG onLoadFailed: null")
            listener?.onLoadFailed(null)
            return
        }
        if (adsStore == null) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "adsStore null", "AdsManager")
            listener?.onLoadFailed("adsStore null")
            return
        }
        if (adsStore!!.status == false || adsStore!!.interstitials.status == false) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "status false", "AdsManager")
            listener?.onLoadFailed("status false")
            return
        }
        val interstitialConfig = adsStore!!.interstitials.values.filter { it.idShowAds == idShowAds }
        if (interstitialConfig.isEmpty()) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "idShowAds error", "AdsManager")
            listener?.onLoadFailed("idShowAds error")
            return
        }
        val config = interstitialConfig.first()
        if (config.status == false) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "status false", "AdsManager")
            listener?.onLoadFailed("status false")
            return
        }

        // A null id or an unknown adsType returns here without notifying the listener.
        val id = when (adsStore!!.adsType) {
            "admob" -> config.idAds.idAdmob ?: return
            "max" -> config.idAds.idMax ?: return
            else -> return
        }

        when (adsStore!!.adsType) {
            "admob" -> {
                // The entry's own retry count overrides the section value. For example, an entry
                // with null and a section value of 2 passes 2, while an entry with 0 passes 0. TAG
                // is passed as the last argument. The click settings are not used on this path.
                AdManager.getInstance()
                    .loadInterstitial(
                        activity,
                        id,
                        listener,
                        config.maxRetryAttempt ?: adsStore!!.interstitials.maxRetryAttempt,
                        TAG
                    )
            }

            "max" -> {
                // The MAX path calls the same-named method on InterstitialAdManager with identical
                // arguments.
                InterstitialAdManager.getInstance()
                    .loadInterstitial(
                        activity,
                        id,
                        listener,
                        config.maxRetryAttempt ?: adsStore!!.interstitials.maxRetryAttempt,
                        TAG
                    )
            }
        }

    }

    /**
     * Preload native ads.
     *
     * @param activity Activity hiện tại
     * @param idShowAds ID used to retrieve this ad implementation
     * @param nativeOptions NativeAdOptions cho AdMob
     * @param numberAds Số quảng cáo Native cần preload
     * @param isShowShimmer cờ shimmer truyền cho quảng cáo Native mới tạo
     */
    @JvmStatic
    fun preloadNatives(
        activity: Activity,
        idShowAds: String,
        nativeOptions: NativeAdOptions?,
        numberAds: Int,
        isShowShimmer: Boolean
    ) {
        val TAG = "Native $idShowAds"
        // There is no callback here, so every early exit is only logged.
        if (BillingState.hasOwnedProducts() || (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(activity))) {
            Log.d("AdsManager", "$TAG onLoadFailed: null")
            return
        }
        if (adsStore == null) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "adsStore null", "AdsManager")
            return
        }
        if (adsStore!!.status == false || adsStore!!.natives.status == false) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "status false", "AdsManager")
            return
        }
        val nativeConfig = adsStore!!.natives.values.filter { it.idShowAds == idShowAds }
        if (nativeConfig.isEmpty()) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "idShowAds error", "AdsManager")
            return
        }
        val config = nativeConfig.first()
        if (config.status == false) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "status false", "AdsManager")
            return
        }

        val id = when (adsStore!!.adsType) {
            "admob" -> config.idAds.idAdmob ?: return
            "max" -> config.idAds.idMax ?: return
            else -> return
        }

        when (adsStore!!.adsType) {
            "admob" -> {
                val instance = AdManager.getInstance()
                // The style is resolved once before the loop, so a single failed lookup stops
                // every slot.
                val styleId = BaseAdsManager.getStyleId(config.style!!)
                if (styleId == null) {
                    StringUtils.logConcat(TAG, " onLoadFailed: ", "styleNativeAdsStorage null", "AdmobManager")
                    return
                }
                // Slots are indexed from 0, giving keys idShowAds_0 through
                // idShowAds_(numberAds-1). A numberAds of 0 or less runs no iteration.
                for (i in 0 until numberAds) {
                    val key = "${idShowAds}_$i"
                    val ads = instance.getAds(key)

                    // An empty slot gets a new NativeAdsLoader with no container. It is cached
                    // under its key before load starts, so showNative can find it, and the key
                    // also serves as its log tag.
                    if (ads == null) {
                        val adsNew =
                            NativeAdsLoader(activity, null, styleId, id, nativeOptions, isShowShimmer, key)
                        instance.putAds(key, adsNew)
                        adsNew.load()
                    } else {
                        // A slot that is still loading ends the whole call, not just this slot.
                        // For example, with numberAds 3 and home_1 loading, home_2 is not visited
                        // in this call.
                        if (ads.isLoading()) {
                            StringUtils.logConcat(key, " onLoadFailed: ", "ads.isLoading = true", "AdmobManager")
                            return
                        }
                        // Only an ad that reports isShowing is destroyed and reloaded in place,
                        // keeping the same cached object. An ad that is loaded but not showing is
                        // left as is and only logged.
                        if (ads.isShowing()) {
                            (ads as NativeAds<*>).destroyAds()
                            ads.load()
                        } else {
                            StringUtils.logConcat(key, " onLoadFailed: ", "ads.isShowing = false", "AdmobManager")
                        }
                    }
                }

            }

            "max" -> {
                val instance = InterstitialAdManager.getInstance()
                val styleId = BaseAdsManager.getStyleId(config.style!!)
                if (styleId == null) {
                    StringUtils.logConcat(TAG, " onLoadFailed: ", "styleNativeAdsStorage null", "MaxManager")
                    return
                }
                // MAX slots follow the same key scheme and the same loading and showing rules,
                // built as MaxNativeAdsManager without nativeOptions.
                for (i in 0 until numberAds) {
                    val key = "${idShowAds}_$i"
                    val ads = instance.getAds(key)

                    if (ads == null) {
                        val adsNew =
                            MaxNativeAdsManager(activity, null, styleId, id, isShowShimmer, key)
                        instance.putAds(key, adsNew)
                        adsNew.load()
                    } else {
                        if (ads.isLoading()) {
                            StringUtils.logConcat(key, " onLoadFailed: ", "ads.isLoading = true", "MaxManager")
                            return
                        }
                        if (ads.isShowing()) {
                            (ads as NativeAds<*>).destroyAds()
                            ads.load()
                        } else {
                            StringUtils.logConcat(key, " onLoadFailed: ", "ads.isShowing = false", "MaxManager")
                        }
                    }
                }
            }
        }
    }

    /**
     * Preload rewarded ads.
     *
     * @param activity Activity hiện tại
     * @param idShowAds ID used to retrieve this ad implementation
     * @param listener LoadAdsCallback theo dõi sự kiện tải / lỗi
     */
    @JvmStatic
    fun loadReward(
        activity: Activity,
        idShowAds: String,
        listener: LoadAdsCallback?,
    ) {
        val TAG = "Reward"
        // Same gate chain as loadInterstitial, applied to the rewards section; a null listener
        // receives nothing.
        if (BillingState.hasOwnedProducts() ||
            (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(
                activity
            ))
        ) {
            Log.d("AdsManager", "$TAG onLoadFailed: null")
            listener?.onLoadFailed(null)
            return
        }
        if (adsStore == null) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "adsStore null", "AdsManager")
            listener?.onLoadFailed("adsStore null")
            return
        }
        if (adsStore!!.status == false || adsStore!!.rewards.status == false) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "status false", "AdsManager")
            listener?.onLoadFailed("status false")
            return
        }
        val rewardConfig = adsStore!!.rewards.values.filter { it.idShowAds == idShowAds }
        if (rewardConfig.isEmpty()) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "idShowAds error", "AdsManager")
            listener?.onLoadFailed("idShowAds error")
            return
        }
        val config = rewardConfig.first()
        if (config.status == false) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "status false", "AdsManager")
            listener?.onLoadFailed("status false")
            return
        }

        val id = when (adsStore!!.adsType) {
            "admob" -> config.idAds.idAdmob ?: return
            "max" -> config.idAds.idMax ?: return
            else -> return
        }

        // The retry count is the entry override or else the rewards section value. No log tag is
        // passed here, and the MAX method is named loadRewardedAd rather than loadRewarded.
        when (adsStore!!.adsType) {
            "admob" -> {
                AdManager.getInstance()
                    .loadRewarded(
                        activity,
                        id,
                        listener,
                        config.maxRetryAttempt ?: adsStore!!.rewards.maxRetryAttempt,
                    )
            }

            "max" -> {
                InterstitialAdManager.getInstance()
                    .loadRewardedAd(
                        activity,
                        id,
                        listener,
                        config.maxRetryAttempt ?: adsStore!!.rewards.maxRetryAttempt
                    )
            }
        }

    }

    /**
     * Tải Splash theo loại (“open” hoặc “inter”) và theo dõi trạng thái sẵn sàng hiển thị.
     *
     * @param activity Activity hiện tại
     * @param type “inter” hoặc “open”; nếu null, sử dụng adsStore.splash.type
     * @param owner LifecycleOwner dùng để theo dõi trạng thái
     * @param onStateChange Callback nhận trạng thái tải
     */
    @JvmStatic
    fun loadSplash(
        activity: Activity,
        type: String?,
        owner: LifecycleOwner,
        onStateChange: (InterstitialAds.Status) -> Unit
    ): InterstitialAds<*>? {
        val TAG = "Splash"

        // Each gate returns null without calling onStateChange, so a null result means no state
        // will ever be reported for this call.
        if (BillingState.hasOwnedProducts() ||
            (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(
                activity
            ))
        ) {
            Log.d("AdsManager", "$TAG onLoadFailed: null")
            return null
        }
        if (adsStore == null) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "adsStore null", "AdsManager")
            return null
        }
        // Only the master and splash switches are checked; splash has no per-entry list and no
        // idShowAds.
        if (adsStore!!.status == false || adsStore!!.splash.status == false) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "status false", "AdsManager")
            return null
        }

        // The type argument overrides splash.type, and any value other than "open" selects the
        // interstitial unit. For example, type null with splash.type "open" and adsType "max"
        // picks idAppOpenAds.idMax.
        val id = when (adsStore!!.adsType) {
            "admob" -> {
                val adId =
                    if ((type ?: adsStore!!.splash.type) == "open") adsStore!!.splash.idAppOpenAds.idAdmob
                    else adsStore!!.splash.idInterAds.idAdmob
                adId
            }

            "max" -> {
                val adId =
                    if ((type ?: adsStore!!.splash.type) == "open") adsStore!!.splash.idAppOpenAds.idMax
                    else adsStore!!.splash.idInterAds.idMax
                adId
            }

            else -> return null
        }

        // Blankness is checked again at run time because type may differ from the configured type
        // that validateConfig checked. For example, a config of type "inter" with only idInterAds
        // set, called with "open", stops here.
        if (id.isNullOrBlank()) {
            StringUtils.logConcat(TAG, " onLoadFailed: ", "idAds error", "AdsManager")
            return null
        }

        when (adsStore!!.adsType) {
            "admob" -> {
                // This local shadows the parameter with the same defaulting, so the branch below
                // sees the caller's type or else the configured one.
                val type = type ?: adsStore!!.splash.type
                // validateConfig keeps timeout non-negative. A value of 0 makes the timeout task
                // run on the handler's next pass.
                val timeOutMS = adsStore!!.splash.timeout.toLong()
                val maxRetryAttempt = adsStore!!.splash.maxRetryAttempt

                val instance = AdManager.getInstance()
                // Resets the manager's shared isHandled flag, then clears every pending message
                // and callback on its handler before arming a new DispatchTask after timeOutMS.
                // This drops a timeout left by an earlier splash call, along with anything else
                // posted to that handler.
                instance.isHandled = false
                instance.handler.removeCallbacksAndMessages(null)
                instance.handler.postDelayed(DispatchTask(instance, activity, "Splash", onStateChange, 1), timeOutMS)

                // statusRun carries the manager, the activity and onStateChange. The app-open
                // observers and the inter path all receive this same instance.
                val statusRun = StatusHandler(instance, activity, onStateChange)

                // Runs with this id and owner before any new observer is attached, so it only
                // affects registrations made by earlier calls.
                instance.removeObserver(id, owner)

                // A type other than "open" or "inter" matches neither branch and reaches the final
                // return null, with the timeout task already armed.
                when (type) {
                    "open" -> {
                        val tagAds = Utf8Validator.concatStrings("Splash", "AppOpen")
                        // App-open ads are cached under the unit id itself rather than an
                        // idShowAds key; showSplash checks this same key.
                        val cachedAds = instance.getAds(id)
                        if (cachedAds == null) {
                            // The new ad is cached before loading starts, so showSplash finds it
                            // by id even while it is still loading.
                            val ads = AppOpenAdsController(activity, id, maxRetryAttempt, Utf8Validator.concatStrings("Admob", tagAds))
                            instance.putAds(id, ads)
                            ads.load()

                            // isReadyShowAds is observed through owner's lifecycle, so LiveData
                            // stops delivering once owner is destroyed. The ad is returned so the
                            // caller holds it.
                            ads.isReadyShowAds.observe(
                                owner,
                                ReadyStateObserverF(StatusForwarderB(statusRun))
                            )
                            return ads
                        } else {
                            // A cached ad is loaded again rather than replaced, and it is observed
                            // through a different observer and forwarder pair than a freshly
                            // created one.
                            cachedAds.load()
                            val ads = cachedAds as InterstitialAds<*>

                            ads.isReadyShowAds.observe(
                                owner,
                                ReadyStateObserverE(StatusForwarderA(statusRun))
                            )
                            return ads
                        }
                    }

                    "inter" -> {
                        val tagAds = Utf8Validator.concatStrings("Splash", "Interstitial")
                        // The interstitial path is handed to observeAds with the same statusRun,
                        // retry count and tag, and its result is returned unchanged.
                        return instance.observeAds(activity, id, owner, statusRun, maxRetryAttempt, tagAds)
                    }
                }

            }

            "max" -> {
                val type = type ?: adsStore!!.splash.type
                val timeOutMS = adsStore!!.splash.timeout.toLong()
                val maxRetryAttempt = adsStore!!.splash.maxRetryAttempt

                // Mirrors the AdMob branch on InterstitialAdManager: the same flag reset, handler
                // clearing and armed timeout, using SplashLoadTimeoutTask and StatusDispatcher.
                val instance = InterstitialAdManager.getInstance()
                instance.isHandled = false
                instance.handler.removeCallbacksAndMessages(null)
                instance.handler.postDelayed(SplashLoadTimeoutTask(instance, activity, onStateChange), timeOutMS)

                val statusRun = StatusDispatcher(instance, activity, onStateChange)
                // Plays the same role here that removeObserver plays in the admob branch, running
                // before any observer is attached.
                instance.removeStateObservers(id, owner)

                when (type) {
                    "open" -> {
                        val tagAds = Utf8Validator.concatStrings("Splash", "AppOpen")
                        val cachedAds = instance.getAds(id)
                        if (cachedAds == null) {
                            val ads = AppOpenAdsMax(activity, id, maxRetryAttempt, Utf8Validator.concatStrings("Max", tagAds))
                            instance.putAds(id, ads)
                            ads.load()

                            ads.isReadyShowAds.observe(
                                owner,
                                StatusObserver(StatusHandlerTwo(statusRun))
                            )
                            return ads
                        } else {
                            cachedAds.load()
                            val ads = cachedAds as InterstitialAds<*>

                            ads.isReadyShowAds.observe(
                                owner,
                                ErrorStateObserver(StatusHandlerOne(statusRun))
                            )
                            return ads
                        }
                    }

                    "inter" -> {
                        val tagAds = Utf8Validator.concatStrings("Splash", "Interstitial")
                        // The MAX interstitial path is handed to loadInterstitialWithState, and
                        // its result is returned unchanged.
                        return instance.loadInterstitialWithState(activity, id, owner, statusRun, maxRetryAttempt, tagAds)
                    }
                }
            }
        }

        // Reached only when the resolved type matched neither "open" nor "inter".
        return null
    }

    /**
     * Hiển thị quảng cáo Splash; nếu chưa có trong cache thì tải trước với thời gian chờ.
     *
     * @param activity Activity hiện tại
     * @param type “inter” hoặc “open”; nếu null, sử dụng adsStore.splash.type
     * @param callback ShowAdsCallback theo dõi sự kiện hiển thị
     */
    @JvmStatic
    fun showSplash(
        activity: Activity,
        type: String?,
        callback: ShowAdsCallback,
    ) {
        val TAG = "Splash"

        // Unlike loadSplash, failures here reach the callback. The first gate calls
        // onShowFailed(null) directly, and the later ones go through
        // ConnectionStates.logShowFailed with the callback and a reason. None of these early exits
        // pass through the analytics wrapper below.
        if (BillingState.hasOwnedProducts() ||
            (!ConsentManager(activity).canShowAds(activity) && ConsentManager(activity).isGDPR(
                activity
            ))
        ) {
            Log.d("AdsManager", "$TAG onShowFailed: null")
            callback.onShowFailed(null)
            return
        }
        if (adsStore == null) {
            ConnectionStates.logShowFailed(
                TAG,
                "adsStore null",
                "AdsManager",
                callback,
                "adsStore null"
            )
            return
        }
        if (adsStore!!.status == false || adsStore!!.splash.status == false) {
            ConnectionStates.logShowFailed(TAG, "status false", "AdsManager", callback, "status false")
            return
        }

        // Same unit id selection as loadSplash: an explicit type wins, and anything but "open"
        // selects the interstitial unit.
        val id = when (adsStore!!.adsType) {
            "admob" -> {
                val adId =
                    if ((type ?: adsStore!!.splash.type) == "open") adsStore!!.splash.idAppOpenAds.idAdmob
                    else adsStore!!.splash.idInterAds.idAdmob
                adId
            }

            "max" -> {
                val adId =
                    if ((type ?: adsStore!!.splash.type) == "open") adsStore!!.splash.idAppOpenAds.idMax
                    else adsStore!!.splash.idInterAds.idMax
                adId
            }

            else -> return
        }

        if (id.isNullOrBlank()) {
            ConnectionStates.logShowFailed(TAG, "idAds error", "AdsManager", callback, "idAds error")
            return
        }

        // Wall-clock start time, so the logged duration covers loading, waiting and showing up to
        // the result.
        val startTime = System.currentTimeMillis()
        // Ghi nhận kết quả và thời gian hiển thị Splash trước khi chuyển tiếp cho callback gốc
        val splashCallback = object : ShowAdsCallback() {
            override fun onShowFailed(mess: String?) {
                super.onShowFailed(mess)
                val bun = Bundle()
                bun.putBoolean("isShowed", false)
                // For example, a result arriving 2500 ms after startTime logs time 2500.
                bun.putLong("time", System.currentTimeMillis() - startTime)
                FirebaseAnalyticsHolder.getAnalytics().logEvent("Lib_Splash_request", bun)
                callback.onShowFailed(mess)
            }

            override fun onShowSuccess() {
                super.onShowSuccess()
                val bun = Bundle()
                bun.putBoolean("isShowed", true)
                bun.putLong("time", System.currentTimeMillis() - startTime)
                FirebaseAnalyticsHolder.getAnalytics().logEvent("Lib_Splash_request", bun)
                callback.onShowSuccess()
            }

            // Close and reward events are forwarded without any analytics event.
            override fun onAdClosed() {
                super.onAdClosed()
                callback.onAdClosed()
            }

            override fun onGetReward(number: Int, type: String) {
                super.onGetReward(number, type)
                callback.onGetReward(number, type)
            }
        }

        when (adsStore!!.adsType) {
            "admob" -> {
                val type = type ?: adsStore!!.splash.type
                val timeOutMS = adsStore!!.splash.timeout.toLong()
                val maxRetryAttempt = adsStore!!.splash.maxRetryAttempt
                // dialogLoading is handed to both the load callback and the show calls below.
                val dialogLoading = adsStore!!.splash.dialogLoading

                val instance = AdManager.getInstance()
                instance.isHandled = false

                // hasAds decides between starting a load now and showing an ad that is already
                // cached.
                val hasAds = instance.hasAds(id)
                val mainHandler = instance.handler
                // Nothing is cached, so the handler is cleared and SplashTimeoutTask is armed with
                // splashCallback after timeOutMS; loading then starts with SplashLoadCallback,
                // which gets splashCallback, type, id, retry count and dialogLoading. The method
                // returns right afterwards, so any later show or failure report comes through
                // those objects.
                if (hasAds == false) {
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed(SplashTimeoutTask(instance, activity, splashCallback), timeOutMS)

                    val callbackLoad = SplashLoadCallback(instance, activity, type, id, splashCallback, maxRetryAttempt, dialogLoading)

                    when (type) {
                        "open" -> {
                            // The cache is checked again before a new app-open ad is built; an
                            // existing entry is reloaded rather than replaced.
                            if (instance.hasAds(id)) {
                                instance.getAds(id)!!.load(callbackLoad)
                            } else {
                                // A newly created ad is cached under the unit id before loading
                                // starts.
                                val ads = AppOpenAdsController(activity, id, maxRetryAttempt, Utf8Validator.concatStrings("Admob", "SplashAppOpen"))
                                instance.putAds(id, ads)
                                ads.load(callbackLoad)
                            }
                        }

                        "inter" -> {
                            // Interstitials are loaded through the manager with the load callback;
                            // this branch creates no cache entry itself.
                            instance.loadInterstitial(activity, id, callbackLoad, maxRetryAttempt, Utf8Validator.concatStrings("Splash", "Interstitial"))
                        }
                    }
                    return
                }

                // With an ad cached, the flag is set and the handler is cleared, so a timeout
                // armed by an earlier call cannot also report a result.
                if (instance.isHandled == false) {
                    instance.isHandled = true
                    mainHandler.removeCallbacksAndMessages(null)
                    val isShow = when (type) {
                        "open" -> {
                            instance.showAppOpen(activity, id, splashCallback, maxRetryAttempt, dialogLoading, Utf8Validator.concatStrings("Splash", "AppOpen"))
                        }

                        "inter" -> {
                            instance.showInterstitial(activity, id, splashCallback, false, maxRetryAttempt, dialogLoading, Utf8Validator.concatStrings("Splash", "Interstitial"))
                        }

                        else -> {
                            // Any other type yields false. Nothing is shown, nothing is removed,
                            // and this method does not call splashCallback.
                            false
                        }
                    }

                    // The ad leaves the cache only after a show that returned true, so a show that
                    // returned false keeps it cached for the next call.
                    if (isShow == true) {
                        instance.removeAds(id)
                    }
                    return
                }
            }

            "max" -> {
                // Mirrors the AdMob branch on InterstitialAdManager, with SplashShowTimeoutTask
                // and AdLoadCallback in place of SplashTimeoutTask and SplashLoadCallback.
                val type = type ?: adsStore!!.splash.type
                val timeOutMS = adsStore!!.splash.timeout.toLong()
                val maxRetryAttempt = adsStore!!.splash.maxRetryAttempt
                val dialogLoading = adsStore!!.splash.dialogLoading

                val instance = InterstitialAdManager.getInstance()
                instance.isHandled = false

                val hasAds = instance.hasAds(id)
                val mainHandler = instance.handler
                if (hasAds == false) {
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed(SplashShowTimeoutTask(instance, activity, splashCallback), timeOutMS)

                    val callbackLoad = AdLoadCallback(instance, activity, type, id, splashCallback, maxRetryAttempt, dialogLoading)

                    when (type) {
                        "open" -> {
                            if (instance.hasAds(id)) {
                                instance.getAds(id)!!.load(callbackLoad)
                            } else {
                                val ads = AppOpenAdsMax(activity, id, maxRetryAttempt, Utf8Validator.concatStrings("Max", "SplashAppOpen"))
                                instance.putAds(id, ads)
                                ads.load(callbackLoad)
                            }
                        }

                        "inter" -> {
                            instance.loadInterstitial(activity, id, callbackLoad, maxRetryAttempt, Utf8Validator.concatStrings("Splash", "Interstitial"))
                        }
                    }
                    return
                }

                if (instance.isHandled == false) {
                    instance.isHandled = true
                    mainHandler.removeCallbacksAndMessages(null)
                    val isShow = when (type) {
                        "open" -> {
                            instance.showAppOpen(activity, id, splashCallback, maxRetryAttempt, dialogLoading, Utf8Validator.concatStrings("Splash", "AppOpen"))
                        }

                        "inter" -> {
                            instance.showInterstitial(activity, id, splashCallback, false, maxRetryAttempt, dialogLoading, Utf8Validator.concatStrings("Splash", "Interstitial"))
                        }

                        else -> {
                            false
                        }
                    }

                    // As in the AdMob branch, the cached ad is removed only after a show that
                    // returned true.
                    if (isShow == true) {
                        instance.removeAds(id)
                    }
                    return
                }
            }
        }
        return
    }

}
