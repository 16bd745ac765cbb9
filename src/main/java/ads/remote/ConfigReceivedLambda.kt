/*
 * Runs when a remote config arrives. On an IO coroutine it reads the JSON string stored under the
 * holder's key, parses it with Gson into Ads and stores it in AdsManager. It then passes the
 * config to adsLoader on the main thread and logs the load time as an analytics event. If any step
 * fails, it logs an error event instead. The callback runs without waiting for that coroutine.
 */
package ads.remote

import ads4.AdsManager

import android.content.Context
import android.os.Bundle
import android.util.Log

import app.analytics.FirebaseAnalyticsHolder

import com.google.ads.pro.cache.Ads
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Parses the ads config from remote config, validates and applies it
 * */
class ConfigReceivedLambda(
    val callback: (FirebaseRemoteConfig) -> Unit,
    val configHolder: RemoteConfigHolder,
    val startTime: Long,
    val context: Context,
    val adsLoader: (Ads) -> Unit,
) : (FirebaseRemoteConfig) -> Unit {
    override fun invoke(remoteConfig: FirebaseRemoteConfig) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val privacyJson = remoteConfig.getString(configHolder.remoteConfigKey).trim()
                // Malformed or invalid JSON throws here and is caught below, so nothing is applied.
                val adsConfig: Ads = Gson().fromJson(privacyJson, Ads::class.java)
                AdsManager.setConfig(adsConfig)

                // adsLoader runs only after setConfig, so AdsManager already holds the same config
                // when loading starts.
                withContext(Dispatchers.Main) {
                    Log.d("AdsManagerRemote", "Remote: Success")
                    adsLoader.invoke(adsConfig)
                }

                // log time calculation
                val endTime = System.currentTimeMillis()
                val bundle = Bundle()
                // startTime must come from System.currentTimeMillis too; for example, 1000 and
                // 3500 give 2500 ms.
                bundle.putLong("time", endTime - startTime)
                FirebaseAnalyticsHolder.getAnalytics().logEvent(
                    "Lib_Remote_config_load_time", bundle
                )
                // The encrypted local cache of this JSON (AdsManagerLocal) stays out of the build.
            } catch (e: Exception) {
                // This catches failures from reading, parsing, setConfig or adsLoader, and
                // e.message may be null.
                Log.d("AdsManagerRemote", "Remote Exception: ${e.message}")
                val bundle = Bundle()
                bundle.putString("error_event", "loadCache")
                bundle.putString("error_message", e.message)
                FirebaseAnalyticsHolder.getAnalytics().logEvent(
                    "DEV_read_remote_ads_error", bundle
                )
            }
        }

        // This runs right after launch, so the config may not be applied yet.
        callback.invoke(remoteConfig)

    }
}
