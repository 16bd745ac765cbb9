/*
 * Loads an Ads configuration, preferring an enciphered copy in the app's files directory and
 * falling back to an enciphered raw resource. It also writes that copy. load reads the cache file,
 * deciphers it with CacheCipher, parses it with Gson, passes it to AdsManager.validateConfig and
 * hands it to callback on the main dispatcher. It then reports the time elapsed since startTime.
 * Any exception on the cache path sends control to the same steps for the raw resource, and if
 * both fail the callback is not invoked.
 */
package ads.local

import ads4.AdsManager
import app.analytics.FirebaseAnalyticsHolder
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.ads.pro.cache.Ads
import com.google.gson.Gson
import app.util.CacheCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AdsManagerLocal {

    /**
     * Looked up with getIdentifier as a raw resource in the app's own package. A missing name
     * yields identifier 0, which makes openRawResource throw, and the catch below turns that into
     * null.
     */
    var resourceName: String = "config_ads_local"
    /**
     * Relative to filesDir and shared by writeCache and load, so changing it between calls makes
     * load miss the written file.
     */
    var cacheFileName = ".config_ads_cache.txt"

    fun writeCache(context: Context, json: String) {
        try {
            val file = File(context.filesDir, cacheFileName)
            // This returns false for an existing file, which is harmless because writeText below
            // replaces the whole contents.
            file.createNewFile()
            val encryptedJson = CacheCipher.encrypt(json)

            // A null cipher result becomes an exception so it is reported through the catch. The
            // file may already exist empty by then, and load treats an empty file as having no
            // cache.
            file.writeText(encryptedJson ?: throw Exception("text null"))
            Log.d(TAG, "Update Cache: Success")

        } catch (e: Exception) {
            Log.d(TAG, "Update Cache Exception: ${e.message}")
            val bundle = Bundle()
            bundle.putString("error_message", e.message)
            FirebaseAnalyticsHolder.getAnalytics().logEvent(bundle, "DEV_update_cache_error")
        }
    }

    /**
     * startTime is subtracted from System.currentTimeMillis, so it must be in the same clock. A
     * start 1000 ms earlier logs time 1000.
     */
    suspend fun load(context: Context, startTime: Long, callback: (Ads) -> Unit) {
        // Create File from cacheFileName
        val cacheFile = File(context.filesDir, cacheFileName)

        //read cache data
        val cache = if (cacheFile.exists()) {
            cacheFile.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } else {
            null
        }

        // A file holding only whitespace trims to empty and is handled exactly like a missing
        // file.
        val cacheTrim = cache?.trim()

        //json cache null
        if (cacheTrim.isNullOrEmpty()) {
            Log.d(TAG, "Cache Error: null or empty")
        } else {
            try {
                //decode data
                val decodeData = CacheCipher.decrypt(cacheTrim.trim())?.trim()

                val ads = Gson().fromJson(decodeData, Ads::class.java)

                //validate config
                AdsManager.validateConfig(ads)

                //callback
                withContext(Dispatchers.Main) {
                    Log.d(TAG, "Cache: Success")
                    callback(ads)
                }

                val endTime = System.currentTimeMillis()
                val bundle = Bundle()
                bundle.putLong("time", endTime - startTime)
                FirebaseAnalyticsHolder.getAnalytics().logEvent(bundle, "Lib_Decode_time")
                // Returning here skips the raw resource entirely once the cache copy has been
                // delivered.
                return
            } catch (e: Exception) {
                Log.d(TAG, "Cache Exception: ${e.message}")
                val bundle = Bundle()
                bundle.putString("error_message", e.message)
                // No return here, so execution continues to the bundled resource as the fallback.
                FirebaseAnalyticsHolder.getAnalytics().logEvent(bundle, "DEV_read_cache_ads_error")
            }
        }

        // Read local data
        val localRaw = try {
            context.resources.openRawResource(
                context.resources.getIdentifier(
                    /* name = */ resourceName,
                    /* defType = */ "raw",
                    /* defPackage = */ context.packageName
                )
            ).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            Log.d(TAG, "Local: readDataLocalAds error: ${e.message}")
            val bundle = Bundle()
            bundle.putString("error_event", "readDataLocalAds")
            bundle.putString("error_message", e.message)
            FirebaseAnalyticsHolder.getAnalytics().logEvent(bundle, "DEV_cache_error")
            null
        }

        val localTrim = localRaw?.trim()

        //json local null
        if (localTrim.isNullOrEmpty()) {
            Log.d(TAG, "Local Error: null or empty")
            FirebaseAnalyticsHolder.getAnalytics().logEvent(Bundle(), "DEV_cache_error")
            return
        }

        try {
            // decode localTrim
            val decodedLocal = CacheCipher.decrypt(localTrim.trim())?.trim()

            val ads = Gson().fromJson(decodedLocal, Ads::class.java)

            //Validate config
            AdsManager.validateConfig(ads)

            //callback
            withContext(Dispatchers.Main) {
                Log.d(TAG, "Local: Success")
                callback(ads)
            }

            // decode time
            val endTime = System.currentTimeMillis()
            val bundle = Bundle()
            bundle.putLong("time", endTime - startTime)
            FirebaseAnalyticsHolder.getAnalytics().logEvent(bundle, "Lib_Decode_time")
            return
        } catch (e: Exception) {
            Log.d(TAG, "Local Exception: ${e.message}")
            val bundle = Bundle()
            bundle.putString("error_message", e.message)
            FirebaseAnalyticsHolder.getAnalytics().logEvent(bundle, "DEV_read_local_ads_error")
        }
    }

    /**
     * By default lazy is synchronized, so every caller of instance.value shares one
     * AdsManagerLocal.
     */
    companion object {
        private const val TAG = "AdsManagerLocal"

        /**
         * Lazily created shared instance.
         */
        val instance: Lazy<AdsManagerLocal> = lazy {
            AdsManagerLocal()
        }
    }
}
