/*
 * Handles two asynchronous completions: a Firebase Remote Config fetch result and an AdMob paid
 * event from a native ad loader. When a fetch completes, it marks RemoteConfigManager as fetched.
 * On success it also copies remote values into RemoteConfigManager's static fields and mirrors
 * several of them into AppPrefs shared preferences. For several values, an empty remote string
 * keeps the field's previous value. Only after all of this does it launch a background coroutine
 * that drains the listeners queued on ListenerDrainJob, so those listeners see the updated values.
 * The paid-event path only logs revenue for the loader's activity and ad id.
 */
package androidx.camera.lifecycle

import ads2.NativeAdsLoader
import ads3.AdsManager
import analytics.AppPrefs
import android.util.Log
import app.ads2.AdRevenueTracker
import app.camera2.CameraRemoteConfigParams
import app.remoteconfig.ListenerDrainJob
import app.remoteconfig.RemoteConfigManager
import app.update.UpdateConfig
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.master.timewarp.model.AdsConfig
import com.master.timewarp.model.RateConfig
import com.master.timewarp.remoteconfig.params.CmpParams
import ads.AdsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One callback object shared by several call sites; kind selects which callback this instance serves.
class ConfigFetchHandler(@JvmField val payload: Any?, @JvmField val kind: Int) :
    OnPaidEventListener, OnCompleteListener<Boolean> {

    /**
     * The cast requires payload to be the FirebaseRemoteConfig whose fetch completed; an instance
     * built around a NativeAdsLoader would throw ClassCastException here.
     */
    override fun onComplete(task: Task<Boolean>) {
        when (kind) {
            else -> {
                val remoteConfig = payload as FirebaseRemoteConfig
                RemoteConfigManager.fetched = true
                if (task.isSuccessful) {
                    // Copy the fetched remote values into the manager and persist some of them.
                    RemoteConfigManager.retryCount = remoteConfig.getLong("config_free_scan_count").toInt()
                    // getLong returns a Long and toInt keeps only its low 32 bits, so 7 stays 7
                    // but values beyond the Int range wrap around. Because the stored value is an
                    // Int, it skips the Boolean check and is saved with putInt.
                    val retryCount: Any = RemoteConfigManager.retryCount
                    if (retryCount is Boolean) {
                        val editor = AppPrefs.preferences.edit()
                        editor.putBoolean("free_scan_count", retryCount)
                        editor.apply()
                    } else {
                        val editor = AppPrefs.preferences.edit()
                        editor.putInt("free_scan_count", (retryCount as Number).toInt())
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so later reads in this process see the new value
                        // immediately.
                        editor.apply()
                    }
                    remoteConfig.getString("config_ads_choose_level")
                    val cameraConfig = remoteConfig.getString("camera_config")
                    // isBlank also rejects whitespace-only strings such as "  ", which leaves the
                    // previous params in place instead of handing them to Gson.
                    if (!cameraConfig.isBlank()) {
                        // Malformed JSON here, or in any Gson parse below, throws
                        // JsonSyntaxException out of onComplete. The remaining assignments and the
                        // listener drain at the end are then skipped.
                        RemoteConfigManager.remoteConfigParams = Gson().fromJson(cameraConfig, CameraRemoteConfigParams::class.java)
                    }
                    // When the field holds a CameraRemoteConfigParams object, it matches none of
                    // the primitive checks. It falls through to the last branch and is saved as
                    // its Gson JSON text under config_remote_config_params.
                    val remoteConfigParams: Any = RemoteConfigManager.remoteConfigParams
                    if (remoteConfigParams is Boolean) {
                        val editor = AppPrefs.preferences.edit()
                        editor.putBoolean("config_remote_config_params", remoteConfigParams)
                        editor.apply()
                    } else if (remoteConfigParams is Int) {
                        val editor = AppPrefs.preferences.edit()
                        editor.putInt("config_remote_config_params", remoteConfigParams)
                        editor.apply()
                    } else if (remoteConfigParams is Float) {
                        val editor = AppPrefs.preferences.edit()
                        editor.putFloat("config_remote_config_params", remoteConfigParams)
                        editor.apply()
                    } else if (remoteConfigParams is Long) {
                        val editor = AppPrefs.preferences.edit()
                        editor.putLong("config_remote_config_params", remoteConfigParams)
                        editor.apply()
                    } else if (remoteConfigParams is String) {
                        val editor = AppPrefs.preferences.edit()
                        editor.putString("config_remote_config_params", remoteConfigParams)
                        editor.apply()
                    } else {
                        val editor = AppPrefs.preferences.edit()
                        editor.putString("config_remote_config_params", Gson().toJson(remoteConfigParams))
                        editor.apply()
                    }
                    val ratingConfig = remoteConfig.getString("config_rating")
                    // A blank string yields an empty list without calling Gson. Either way ratings
                    // is a List, so the final branch stores it as JSON text, and an empty list is
                    // saved as [].
                    val ratings: Any = if (ratingConfig.isBlank()) {
                        emptyList<Any>()
                    } else {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds RateConfig objects rather than generic maps.
                        Gson().fromJson<List<RateConfig>>(ratingConfig, object : TypeToken<List<RateConfig>>() {}.type)
                    }
                    if (ratings is Boolean) {
                        val editor = AppPrefs.preferences.edit()
                        editor.putBoolean("config_rating", ratings)
                        editor.apply()
                    } else if (ratings is Int) {
                        val editor = AppPrefs.preferences.edit()
                        editor.putInt("config_rating", ratings)
                        editor.apply()
                    } else if (ratings is Float) {
                        val editor = AppPrefs.preferences.edit()
                        editor.putFloat("config_rating", ratings)
                        editor.apply()
                    } else if (ratings is Long) {
                        val editor = AppPrefs.preferences.edit()
                        editor.putLong("config_rating", ratings)
                        editor.apply()
                    } else if (ratings is String) {
                        val editor = AppPrefs.preferences.edit()
                        editor.putString("config_rating", ratings)
                        editor.apply()
                    } else {
                        val editor = AppPrefs.preferences.edit()
                        editor.putString("config_rating", Gson().toJson(ratings))
                        editor.apply()
                    }
                    Log.d("configRatings", "initRemoteConfig: " + ratingConfig)
                    remoteConfig.getBoolean("is_camera_first")
                    remoteConfig.getBoolean("turn_on_choose_level_config")
                    val urlContentMapping = remoteConfig.getString("config_url_content_mapping")
                    // An empty string keeps the current list. Unlike the isBlank checks above, a
                    // whitespace-only value is still passed to Gson.
                    RemoteConfigManager.sampleVideoUrls = if (urlContentMapping.isEmpty()) {
                        RemoteConfigManager.sampleVideoUrls
                    } else {
                        Gson().fromJson<List<String>>(urlContentMapping, object : TypeToken<List<String>>() {}.type)
                    }
                    remoteConfig.getBoolean("hold_screen_native_ads")
                    remoteConfig.getString("ad_in_bottom_choose_pack_choose_frame")
                    remoteConfig.getBoolean("is_show_choose_filter_screen")
                    val onboardingOrder = remoteConfig.getString("config_onboarding_order")
                    // This follows the same keep-on-empty rule as the URL list. The JSON must be
                    // an array of integers, for example [2,0,1].
                    RemoteConfigManager.priorityLevels = if (onboardingOrder.isEmpty()) {
                        RemoteConfigManager.priorityLevels
                    } else {
                        Gson().fromJson<List<Int>>(onboardingOrder, object : TypeToken<List<Int>>() {}.type)
                    }
                    val onboardingOrder2 = remoteConfig.getString("config_onboarding_order_2")
                    // The same rule applies here, with the JSON as an array of strings.
                    RemoteConfigManager.featureKeys = if (onboardingOrder2.isEmpty()) {
                        RemoteConfigManager.featureKeys
                    } else {
                        Gson().fromJson<List<String>>(onboardingOrder2, object : TypeToken<List<String>>() {}.type)
                    }
                    // takeIf turns an empty string into null, so the elvis operator keeps the
                    // current adType. Any non-empty value, even whitespace, replaces it.
                    val adsDetailScreen = remoteConfig.getString("config_ads_detail_screen").takeIf { it.isNotEmpty() }
                    RemoteConfigManager.adType = adsDetailScreen ?: RemoteConfigManager.adType
                    // This is overwritten on every successful fetch; it has no keep-on-empty
                    // fallback.
                    RemoteConfigManager.isInitialized = remoteConfig.getBoolean("config_show_request_permission_screen")
                    val updateConfig = remoteConfig.getString("config_update_version")
                    // When the key is empty, nothing is written under push_update, so any value
                    // stored earlier survives.
                    if (updateConfig.isNotEmpty()) {
                        // Parsing and serializing again drops fields UpdateConfig does not declare;
                        // the result is a String, so it is saved with putString under push_update.
                        val update = Gson().fromJson(updateConfig, UpdateConfig::class.java)
                        val json: Any = Gson().toJson(update)
                        if (json is Boolean) {
                            val editor = AppPrefs.preferences.edit()
                            editor.putBoolean("push_update", json)
                            editor.apply()
                        } else if (json is Int) {
                            val editor = AppPrefs.preferences.edit()
                            editor.putInt("push_update", json)
                            editor.apply()
                        } else if (json is Float) {
                            val editor = AppPrefs.preferences.edit()
                            editor.putFloat("push_update", json)
                            editor.apply()
                        } else if (json is Long) {
                            val editor = AppPrefs.preferences.edit()
                            editor.putLong("push_update", json)
                            editor.apply()
                        } else if (json is String) {
                            val editor = AppPrefs.preferences.edit()
                            editor.putString("push_update", json)
                            editor.apply()
                        } else {
                            val editor = AppPrefs.preferences.edit()
                            editor.putString("push_update", Gson().toJson(json))
                            editor.apply()
                        }
                    }
                    val shouldShowAds = AdsHelper.shouldShowAds
                    val adsConfigJson = remoteConfig.getString("config_ads_v20")
                    if (adsConfigJson.isNotEmpty()) {
                        val adsConfig = Gson().fromJson(adsConfigJson, AdsConfig::class.java)
                    }
                    val cmp = remoteConfig.getString("CMP")
                    // As with the lists, an empty CMP string keeps the current cmpParams; a
                    // non-empty one must be a JSON object that Gson can map onto CmpParams.
                    RemoteConfigManager.cmpParams = if (cmp.isEmpty()) {
                        RemoteConfigManager.cmpParams
                    } else {
                        Gson().fromJson(cmp, CmpParams::class.java)
                    }
                    remoteConfig.getLong("config_show_iap_after_splash_minimum")
                }
                // Launched last, after every value above is assigned and its preference edit
                // applied. A failed fetch also counts as finished (fetched is set above), so the
                // queued listeners run then too, with the values kept from before.
                CoroutineScope(Dispatchers.Default).launch { ListenerDrainJob.drainPendingListeners() }
                // The launched coroutine runs independently on Dispatchers.Default, so listeners
                // may still be draining after onComplete has returned.
                return
            }
        }
    }

    /**
     * This serves only instances built around a NativeAdsLoader; with a FirebaseRemoteConfig
     * payload the cast throws ClassCastException.
     */
    override fun onPaidEvent(value: AdValue) {
        val nativeAdsLoader = payload as NativeAdsLoader
        // Revenue is attributed to this loader's activity and ad id.
        Log.d("AdsManager", AdsManager.TAG + " onPaidEvent")
        AdRevenueTracker.logAdmobRevenue(nativeAdsLoader.activity, value, nativeAdsLoader.adsId)
    }
}
