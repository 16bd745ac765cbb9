/*
 * Starts the app's ad, attribution and billing services when the process launches. onCreate
 * fetches Firebase Remote Config and also posts a timeout task on AdsManager.mainHandler; both are
 * handed the same onAdsSettingComplete lambda and the shared Ref holder remoteAds. That lambda
 * starts either AdMob or AppLovin MAX from the Ads setting, points the app-open manager at the
 * matching unit, sets AdsManager.loadingState to true and starts AppsFlyer. The timeout lambda
 * only sets the loading state and starts AppsFlyer from subclass defaults. Subclasses supply the
 * AppsFlyer key, the ROI360 flag and a hook that receives the fetched config.
 */
package com.google.ads.pro.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import ads.manager.AdManager
import ads.manager.InitCompleteListener
import ads.AdsLaunchJob
import ads4.AdsManager
import ads.AdsTimeoutTask
import ads.RemoteAdsCallback
import app.callbacks2.TaskCompleteListener
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult
import com.facebook.ads.AdSettings
import com.google.ads.pro.cache.Ads
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.manager2.InterstitialAdManager
import analytics.AppPrefs
import app.ads2.LoadingDialogs
import ki.BillingState
import ads.remote.ConfigReceivedLambda
import ads.remote.RemoteConfigHolder
import remoteconfig.SettingsInit

/**
 * Abstract, so an app subclasses it and can override getAppsFlyerKey, getRoi360 and
 * onFetchRemoteConfigComplete.
 */
abstract class AdsApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val context = applicationContext
        // Runs once per delivered Ads setting. adsType picks the SDK: "admob" and "max" each start
        // one SDK, and any other value starts none but still runs the app-open, loading-state and
        // AppsFlyer steps below.
        val onAdsSettingComplete: (Ads) -> Unit = {
            val context = applicationContext
            AdsManager.lastAdsId = it.adsType
            when (it.adsType) {
                "admob" -> {
                    // creates the AdMob manager before its SDK starts
                    AdManager.getInstance()
                    // Must run before the SDK initializes, because setDataDirectorySuffix only
                    // takes effect before any WebView is used in the process.
                    prepareAdsSdk(context)
                    MobileAds.initialize(context, InitCompleteListener())
                }

                "max" -> {
                    // creates the MAX manager before its SDK starts
                    InterstitialAdManager.getInstance()
                    prepareAdsSdk(context)
                    // These privacy flags are set before initializeSdk so the SDK starts with them
                    // already in place.
                    AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context)
                    AppLovinPrivacySettings.setHasUserConsent(true, context)
                    AppLovinPrivacySettings.setDoNotSell(false, context)
                    AdSettings.setDataProcessingOptions(arrayOf<String>())
                    AppLovinSdk.getInstance(context).setMediationProvider("max")
                    // The empty lambda means nothing waits for MAX initialization to finish.
                    AppLovinSdk.getInstance(context).initializeSdk { }
                }

                else -> Unit
            }
            if (!it.status || !it.appOpen.status) {
                // Disabled when ads are off globally or for app open. Example: status true and
                // appOpen.status false still disables it, yet the unit id below is set and onStart
                // is still called.
                AppOpenAdsManager.getInstance().enabled = false
            }
            when (it.adsType) {
                "admob" -> {
                    // The unit id is taken from the id that matches adsType, so an admob setting
                    // never uses the MAX id.
                    AppOpenAdsManager.getInstance().adUnitId = it.appOpen.idAds.idAdmob
                    AppOpenAdsManager.getInstance().onStart()
                }

                "max" -> {
                    AppOpenAdsManager.getInstance().adUnitId = it.appOpen.idAds.idMax
                    AppOpenAdsManager.getInstance().onStart()
                }

                else -> Unit
            }
            val loadingState = AdsManager.loadingState
            if (loadingState.value != true) {
                // The guard skips the write when the state is already true, so running this step
                // from more than one path leaves a single true value.
                loadingState.value = true
            }
            val keyaf = it.keyaf
            val isRoi360 = it.roi360
            if (!keyaf.isNullOrEmpty())
                initAFTracking(keyaf, isRoi360)
            else initAFTracking(getAppsFlyerKey(), getRoi360())

        }


        // Fallback for when no usable setting arrives in time. It sets no app-open unit and starts
        // AppsFlyer only from the subclass key and flag.
        val timeoutAction: () -> Unit = {
            val loadingState = AdsManager.loadingState
            if (loadingState.value != true) {
                loadingState.value = true
            }
            initAFTracking(getAppsFlyerKey(), getRoi360())
        }


        // Forwards the fetched config to the overridable hook so subclasses can read their own
        // keys.
        val onFetchComplete: (FirebaseRemoteConfig) -> Unit = {
            onFetchRemoteConfigComplete(it)
        }


        // Shared with the timeout task so both read the same local result. The local config is the
        // hidden, encrypted cache (AdsManagerLocal), which stays out of the build, so it stays empty.
        val localAds = Ref.ObjectRef<Ads>()


        // Holder for the remote result. It is shared by the remote callback and the timeout task,
        // so both see the same object.
        val remoteAds = Ref.ObjectRef<Ads>()
        val remoteHolder = RemoteConfigHolder.instance
        val remoteCallback = RemoteAdsCallback(remoteAds, onAdsSettingComplete)
        val remoteStartTime = System.currentTimeMillis()
        // The start time is captured before the fetch is issued, so the lambda receives the moment
        // the request began.
        val onConfigComplete =
            ConfigReceivedLambda(onFetchComplete, remoteHolder, remoteStartTime, context, remoteCallback)
        val settings = remoteConfigSettings(SettingsInit)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The settings call is made before fetchAndActivate so that the fetch is issued after the
        // settings are requested.
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(TaskCompleteListener(onConfigComplete, remoteConfig))


        // Posted at the same time as the fetch, so the delay runs alongside the network request.
        // It is not started after the request ends.
        AdsManager.mainHandler.postDelayed(
            AdsTimeoutTask(remoteAds, localAds, timeoutAction, onAdsSettingComplete),
            AdsManager.defaultTimeout
        )


        // The same singleton the ad callback configures later. Here it gets the application,
        // activity callbacks and process lifecycle events, and no activity is excluded.
        AppOpenAdsManager.getInstance().also {
            it.application = this
            registerActivityLifecycleCallbacks(it)
            it.excludedActivities = arrayListOf()
            ProcessLifecycleOwner.get().lifecycle.addObserver(it)
        }

        // AppPrefs is given its preferences after the fetch and timeout have been started, so any
        // code that runs before this line finds it unset.
        AppPrefs.preferences = getSharedPreferences("prox_share_preference", Context.MODE_PRIVATE)
        BillingState.getInstance().initializeBilling(this)
    }

    private fun prepareAdsSdk(context: Context) {
        // The launch job runs on the IO dispatcher in a new scope, and nothing waits for it.
        CoroutineScope(Dispatchers.IO).launch(block = AdsLaunchJob(context))
        // WebView data of other processes must live in their own directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = LoadingDialogs.getCurrentProcessName(context)
            // The main process keeps the default directory. Only a process whose name differs from
            // the package gets a suffix, and a null name is skipped.
            if (processName != null && context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun initAFTracking(key: String, isROI360: Boolean?) {
        // The key itself is never printed: a non-empty key is logged as *** and an empty one as an
        // empty string.
        Log.e("TAG", "initAFTracking: ${if (key.isNotEmpty()) "***" else ""} -${isROI360}-")
        // An empty key skips AppsFlyer and ad-revenue setup entirely. With the default
        // getAppsFlyerKey, a null or empty keyaf from the setting therefore starts no AppsFlyer.
        if (key.isNotEmpty()) {
            AppsFlyerLib.getInstance().init(key, null, this)
            AppsFlyerLib.getInstance().start(this)
            val afRevenue =
                AppsFlyerAdRevenue.Builder(this)
                    .build()
            AppsFlyerAdRevenue.initialize(afRevenue)
        }
        // Only an explicit true enables purchase observation. Null and false both skip it.
        if (isROI360 == true) {
            PurchaseClient
                .Builder(applicationContext, Store.GOOGLE)
                .logSubscriptions(true)
                .autoLogInApps(true)
                .setSandbox(false)
                .setSubscriptionPurchaseEventDataSource {
                    // Each logged subscription event gets a fixed entry plus the size of the data
                    // the source is passed.
                    mapOf(
                        "some key" to "some value",
                        "another key" to it.size
                    )
                }
                .setInAppPurchaseEventDataSource {
                    mapOf(
                        "some key" to "some value",
                        "another key" to it.size
                    )
                }
                .setSubscriptionValidationResultListener(SubscriptionResultListener())
                .setInAppValidationResultListener(InAppResultListener())
                .build()
                .startObservingTransactions()
        }

    }

    /**
     * Empty by default. Overrides receive the FirebaseRemoteConfig instance once the fetch
     * completes.
     */
    open fun onFetchRemoteConfigComplete(config: FirebaseRemoteConfig) {

    }

    private class SubscriptionResultListener :
        PurchaseClient.SubscriptionPurchaseValidationResultListener {
        override fun onFailure(result: String, error: Throwable?) {
            Log.d("TAG","[PurchaseConnector]: Validation fail: $result");
            error?.printStackTrace()
        }

        /**
         * A null map is ignored. Each entry's outcome is logged, with the purchase on success and
         * the failure data otherwise.
         */
        override fun onResponse(result: Map<String, SubscriptionValidationResult>?) {
            result?.entries?.forEach { entry ->
                val subscriptionID = entry.key
                val validationResult: SubscriptionValidationResult = entry.value
                if (validationResult.success) {
                    Log.d("TAG","[PurchaseConnector]: Subscription with ID " + subscriptionID + " was validated successfully")
                    Log.d("TAG",validationResult.subscriptionPurchase.toString())
                } else {
                    Log.d("TAG","[PurchaseConnector]: Subscription with ID " + subscriptionID + " wasn't validated successfully")
                    Log.d("TAG",validationResult.failureData.toString())
                }
            }
        }
    }

    private class InAppResultListener : PurchaseClient.InAppPurchaseValidationResultListener {
        override fun onFailure(result: String, error: Throwable?) {
            Log.d("TAG","[PurchaseConnector]: Validation fail: $result");
            error?.printStackTrace()        }

        /**
         * Keys are purchase tokens. A null map is ignored, and each token's result is logged the
         * same way as for subscriptions.
         */
        override fun onResponse(result: Map<String, InAppPurchaseValidationResult>?) {
            result?.entries?.forEach { entry ->
                val purchaseToken = entry.key
                val validationResult: InAppPurchaseValidationResult = entry.value
                if (validationResult.success) {
                    Log.d("TAG","[PurchaseConnector]:  Product with Purchase Token" + purchaseToken + " was validated successfully")
                    Log.d("TAG",validationResult.productPurchase.toString())
                } else {
                    Log.d("TAG","[PurchaseConnector]:  Product with Purchase Token " + purchaseToken + " wasn't validated successfully")
                    Log.d("TAG",validationResult.failureData.toString())
                }
            }
        }
    }

    /**
     * The fallback key. With this default, the fallback path never initializes AppsFlyer.
     */
    open fun getAppsFlyerKey(): String = ""

    /**
     * The fallback ROI360 flag. With this default, the fallback path never observes purchases.
     */
    open fun getRoi360(): Boolean = false

}
