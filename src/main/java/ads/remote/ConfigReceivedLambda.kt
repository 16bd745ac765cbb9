package ads.remote

import a9.RemoteConfig

import ads4.AdsCallback
import ads4.AdsManager

import ads.local.AdsManagerLocal

import android.content.Context
import android.os.Bundle
import android.util.Log

import app.analytics.FirebaseAnalyticsHolder

import com.google.ads.pro.cache.Ads
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Parses the ads config from remote config, applies it and caches it
 * through [AdsManagerLocal]
 * */
class ConfigReceivedLambda(
    val callback: RemoteConfigCallback,
    val configHolder: RemoteConfigHolder,
    val startTime: Long,
    val context: Context,
    val adsLoader: AdsCallback,
) : (RemoteConfig) -> Unit {
    override fun invoke(remoteConfig: RemoteConfig) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val privacyJson = remoteConfig.getString(configHolder.remoteConfigKey).trim()
                // Malformed JSON throws here and is caught below, so nothing is applied or cached.
                val adsConfig: Ads = Gson().fromJson(privacyJson, Ads::class.java)
                AdsManager.setConfig(adsConfig)

                withContext(Dispatchers.Main) {
                    Log.d("AdsManagerRemote", "Remote: Success")
                    adsLoader.invoke(adsConfig)
                }

                // log time calculation
                val endTime = System.currentTimeMillis()
                val bundle = Bundle()
                // Elapsed ms includes parsing and the main-thread callback, e.g. start 1000, end
                // 1350 gives 350.
                bundle.putLong("time", endTime - startTime)
                FirebaseAnalyticsHolder.analytics.logEvent(
                    bundle, "Lib_Remote_config_load_time"
                )

                // Only JSON that parsed and was applied gets cached.
                AdsManagerLocal.instance.cache(context, privacyJson)
            } catch (e: Exception) {
                Log.d("AdsManagerRemote", "Remote Exception: ${e.message}")
                val bundle = Bundle()
                bundle.putString("error_event", "loadCache")
                bundle.putString("error_message", e.message)
                FirebaseAnalyticsHolder.analytics.logEvent(
                    bundle, "DEV_read_remote_ads_error"
                )
            }
        }

        // Runs right after the coroutine is launched, usually before parsing finishes, so the
        // config may not be applied yet.
        callback.invoke(remoteConfig)

    }
}
