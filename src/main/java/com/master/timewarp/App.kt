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
import com.tonyodev.fetch2.database.DownloadDatabase

import ads.PurchaseInitLauncher
import ads.PurchaseUpdateHandler
import ads.PurchaseHelper
import ads.AdsHelper

import analytics.AppPrefs
import analytics.NetworkStateCallback

import download.DownloadHelper
import download.DownloadListener

import resource.ResourceStorage

import videocache.VideoCacheManager

import java.io.File

import okhttp3.OkHttpClient

class App : ProxApplication() {


    companion object {
        lateinit var instance: App
    }

    override fun getAppsFlyerKey() = "YOUR_APPSFLYER_DEV_KEY"
    override fun getRoi360() = true

    override fun onCreate() {
        Log.d("TAG", "onCreate: ")
        // Set before super.onCreate() so the test-device configuration is already in place while
        // the base class's onCreate runs.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(
                listOf(
                    ""
                )
            ).build()
        )

        super.onCreate()
        // Assigned only after super.onCreate(). Because instance is lateinit, reading it before
        // this point throws UninitializedPropertyAccessException.
        instance = this

        //preference
        AppPrefs.preferences = getSharedPreferences("prox_share_preference", MODE_PRIVATE)

        // An existing cache manager is kept, so only the first call creates one.
        if (VideoCacheManager.instance == null) {
            VideoCacheManager.instance = VideoCacheManager(applicationContext)
        }

        // Local resource storage
        ResourceStorage.fileResourceDao = RoomDatabase.getDatabase(this).fileResourceDao()
        // Reads instance, so this must stay after the assignment above.
        ResourceStorage.resDir = File(instance.filesDir, "res_dir")
        if (!ResourceStorage.resDir.exists()) {
            ResourceStorage.resDir.mkdirs()
        }

        // Download engine: build the configuration, reuse or create its modules, then attach the listener
        DownloadHelper.callbacks
        OkHttpClient.Builder().build()
        val appContext = applicationContext
        val downloader = qd.b_2.d
        val networkType = hd.l_2.GLOBAL_OFF
        val logger = qd.b_2.f
        val fileServerDownloader = qd.b_2.e
        val storageResolver = rd.b_2(appContext, rd.f.k(appContext))
        val prioritySort = qd.b_2.c
        // Both branches set a to false. b is renamed only while it still equals "fetch2", so any
        // other value is kept.
        if (logger is rd.g) {
            logger.a = false
            if (logger.b == "fetch2") {
                logger.b = "LibGlobalFetchLib"
            }
        } else {
            logger.a = false
        }
        val configuration = hd.d_2(
            appContext, "LibGlobalFetchLib", 50, 2000L, downloader, networkType, logger,
            true, true, fileServerDownloader, true, storageResolver, prioritySort,
            300000L, true, -1, true
        )
        // The lookup and insert of holders by configuration.b run under one lock on md.e.a, so two
        // callers with the same key cannot both build new modules.
        val modules = synchronized(md.e.a) {
            val holders = md.e.b
            val holder = holders[configuration.b] as md.e.a_2?
            val result: md.e.b_2
            if (holder != null) {
                result = md.e.b_2(
                    configuration, holder.a, holder.b, holder.c, holder.d,
                    holder.e, holder.f, holder.g
                )
            } else {
                val handlerWrapper = rd.m_2(configuration.q, configuration.b)
                val namespaceSettings = md.h_2(configuration.b)
                var databaseManager = configuration.p
                // A database manager already present on the configuration is used as is. One is
                // built only when it is null.
                if (databaseManager == null) {
                    DownloadDatabase.a
                    databaseManager = id.i(
                        configuration.a, configuration.b, configuration.h,
                        DownloadDatabase.a_2.a(), namespaceSettings, configuration.m,
                        rd.b_2(configuration.a, rd.f.k(configuration.a))
                    )
                }
                val databaseWrapper = id.j_2(databaseManager)
                val downloadProvider = pd.a_2(databaseWrapper)
                val listenerCoordinator = kd.b_2(configuration.b)
                val downloadCoordinator = pd.b_2(configuration.b, downloadProvider)
                val uiHandler = md.e.c
                val groupProvider = md.g(configuration.b, downloadCoordinator, downloadProvider, uiHandler)
                result = md.e.b_2(
                    configuration, handlerWrapper, databaseWrapper, downloadProvider,
                    downloadCoordinator, uiHandler, listenerCoordinator, groupProvider
                )
                // Stored under the same key, so the next build with this configuration.b takes the
                // reuse branch above.
                holders[configuration.b] = md.e.a_2(
                    handlerWrapper, databaseWrapper, downloadProvider, downloadCoordinator,
                    uiHandler, listenerCoordinator, groupProvider, result.a
                )
            }
            val handlerWrapper = result.d
            // Both the reuse and the create path reach this step, so c is raised once per build
            // while b is false.
            synchronized(handlerWrapper.a) {
                if (!handlerWrapper.b) {
                    handlerWrapper.c++
                }
            }
            result
        }
        val fetchConfiguration = modules.c
        val fetch = md.c_2(
            fetchConfiguration.b, fetchConfiguration, modules.d, modules.f,
            modules.b, fetchConfiguration.h, modules.g, modules.e
        )
        fetch.a(DownloadListener())

        // Network observer
        NetworkUtil.connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        Log.d("observernetwork", "register observeNetwork: ")
        NetworkUtil.connectivityManager.registerDefaultNetworkCallback(NetworkStateCallback())

        // "premium_subscription" is registered here and again as the ad-removing id below.
        // Renaming it means changing both lists.
        PurchaseUtils.addSubscriptionAndProduct(
            listOf("premium_subscription"),
            emptyList(),
            listOf()
        )
        PurchaseUtils.setListRemoveAdsId(listOf("premium_subscription"))

        // Create instance
        PurchaseHelper
        PurchaseUtils.addInitBillingFinishListener(PurchaseInitLauncher)
        PurchaseUtils.addPurchaseUpdateListener(PurchaseUpdateHandler())
        // Init UMP consent
        UserMessagingPlatform.getConsentInformation(this)

        //config ads
        AdsHelper.shouldShowAds
        AdsUtils.setKeyRemoteConfig("config_ads_v20")
        AdsUtils.registerDisableOpenAdsAt(SplashActivity::class.java)

        // 2001 and 2004 both use the big_1 design; 2004 adds the orange stroke. Each id here is
        // distinct.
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
