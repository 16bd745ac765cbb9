/*
 * Sets up process-wide state at startup in a fixed order: ad request settings, then the base
 * class's startup, then the shared instance, preferences, video cache, local storage, the download
 * engine, the network callback, billing setup, consent information and ad layouts. Later steps
 * depend on earlier ones; the resource directory, for example, is built from instance.
 */
package com.master.timewarp

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.UserMessagingPlatform
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.view.splash.SplashActivity
import com.mycartooncharacter.princess.prince.R
import com.brinedor.ads.AdsUtils
import com.brinedor.ads.application.ProxApplication
import com.brinedor.purchase.PurchaseUtils
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration

import ads.PurchaseInitLauncher
import ads.PurchaseUpdateHandler
import ads.PurchaseHelper
import ads.AdsHelper

import analytics.AppPrefs
import analytics.NetworkStateCallback

import app.downloadsound.CallbackRegistry
import app.downloadsound.DownloadSoundListener

import filter.LocalData

import videocache.VideoCacheManager

import java.io.File

import okhttp3.OkHttpClient

class App : ProxApplication() {


    companion object {
        /**
         * Assigned in onCreate only after super.onCreate() returns. Reading it before then throws
         * UninitializedPropertyAccessException, as with any unset lateinit.
         */
        lateinit var instance: App
    }

    override fun getAppsFlyerKey() = "YOUR_APPSFLYER_DEV_KEY"
    override fun getRoi360() = true

    override fun onCreate() {
        Log.d("TAG", "onCreate: ")
        // Runs before super.onCreate(), so this configuration is already in place while the base
        // class's onCreate executes.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(
                listOf(
                    ""
                )
            ).build()
        )

        super.onCreate()
        instance = this

        //preference
        AppPrefs.preferences = getSharedPreferences("prox_share_preference", MODE_PRIVATE)

        // Creates a cache manager only when none exists, so an existing one is kept.
        if (VideoCacheManager.instance == null) {
            VideoCacheManager.instance = VideoCacheManager(applicationContext)
        }

        // Local resource storage
        LocalData.dao = RoomDatabase.getDatabase(this).fileResourceDao()
        // Needs instance to be assigned first. mkdirs creates the directory, with any missing
        // parents, only when it is absent.
        LocalData.resDir = File(instance.filesDir, "res_dir")
        if (!LocalData.resDir.exists()) {
            LocalData.resDir.mkdirs()
        }

        // Download engine: one engine for the app's namespace, with the listener attached
        CallbackRegistry.callbacks
        OkHttpClient.Builder().build()
        // Downloads are grouped under this namespace, and up to 50 may run at once. The listener
        // is told of their events.
        Fetch.Impl.getInstance(
            FetchConfiguration.Builder(applicationContext)
                .setNamespace("LibGlobalFetchLib")
                .setDownloadConcurrentLimit(50)
                .build()
        ).addListener(DownloadSoundListener())

        // Network observer
        NetworkUtil.connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        Log.d("observernetwork", "register observeNetwork: ")
        // The manager is stored in NetworkUtil before the callback is registered.
        // registerDefaultNetworkCallback needs API level 24 or higher.
        NetworkUtil.connectivityManager.registerDefaultNetworkCallback(NetworkStateCallback())

        PurchaseUtils.addSubscriptionAndProduct(
            listOf("premium_subscription"),
            emptyList(),
            listOf()
        )
        PurchaseUtils.setListRemoveAdsId(listOf("premium_subscription"))

        // Create instance
        PurchaseHelper
        // Billing init completion goes to PurchaseInitLauncher, and purchase updates go to a new
        // PurchaseUpdateHandler.
        PurchaseUtils.addInitBillingFinishListener(PurchaseInitLauncher)
        PurchaseUtils.addPurchaseUpdateListener(PurchaseUpdateHandler())
        // Init UMP consent
        UserMessagingPlatform.getConsentInformation(this)

        //config ads
        AdsHelper.shouldShowAds
        AdsUtils.setKeyRemoteConfig("config_ads_v20")
        AdsUtils.registerDisableOpenAdsAt(SplashActivity::class.java)

        // Each call pairs an integer style key with a native-ad layout. The seven keys used here
        // are all distinct.
        AdsUtils.addStyleNative(2001, R.layout.layout_ads_big_1)
        AdsUtils.addStyleNative(
            2004,
            R.layout.layout_ads_big_1_with_orange_stroke
        )
        AdsUtils.addStyleNative(2002, R.layout.layout_ads_big_2)
        AdsUtils.addStyleNative(2003, R.layout.layout_ads_big_3)
        AdsUtils.addStyleNative(
            3001,
            R.layout.layout_ads_medium_with_video
        )
        AdsUtils.addStyleNative(5001, R.layout.layout_ads_fullscreen)
        AdsUtils.addStyleNative(3003, R.layout.layout_ads_medium_3)
    }

}
