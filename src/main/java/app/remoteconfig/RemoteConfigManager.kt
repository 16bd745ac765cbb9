/*
 * Holds process-wide remote-config state as mutable fields with defaults, restoring
 * remoteConfigParams from JSON stored in AppPrefs when the object is first accessed. Callers
 * register through addOnFetchSuccessListener: while fetched is false the Runnable waits in
 * pendingListeners, which ListenerDrainJob or ListenerDrainJobOnInit empty by running each entry;
 * once fetched is true the listener is launched on the IO dispatcher instead.
 */
package app.remoteconfig

import analytics.AppPrefs
import app.camera2.CameraRemoteConfigParams
import com.google.gson.Gson
import com.master.timewarp.remoteconfig.params.CmpParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentLinkedQueue

object RemoteConfigManager {

    var cmpParams = CmpParams(false, false)
    var adType = "native"
    lateinit var remoteConfigParams: CameraRemoteConfigParams
    var featureKeys = listOf("onboarding", "language")
    var sampleVideoUrls = listOf(
        "https://www.tiktok.com/@sample_user1/video/1000000000000000001",
        "https://www.tiktok.com/@sample_user2/video/1000000000000000002?_r=1&_t=example",
        "https://www.tiktok.com/@sample_user3/video/1000000000000000003",
        "https://www.tiktok.com/@sample_user4/video/1000000000000000004?is_from_webapp=1&sender_device=pc&web_id=1000000000000000000"
    )
    var priorityLevels = listOf(1, 2, 3, 1000)
    var fetched = false
    /**
     * A concurrent queue, so listeners can be added and polled from different threads without
     * extra locking.
     */
    val pendingListeners = ConcurrentLinkedQueue<Runnable>()
    var retryCount = 3
    var isInitialized = false

    init {
        val rawJson = AppPrefs.preferences.getString("config_remote_config_params", "")!!
        // Blank JSON falls back to a default CameraRemoteConfigParams, so the lateinit field is always
        // set once init finishes.
        remoteConfigParams = if (rawJson.isBlank()) {
            CameraRemoteConfigParams()
        } else {
            Gson().fromJson(rawJson, CameraRemoteConfigParams::class.java)
        }
    }

    fun addOnFetchSuccessListener(listener: Runnable) {
        if (fetched) {
            // A new scope is made per call, and nothing here waits for the listener to finish.
            CoroutineScope(Dispatchers.IO).launch {
                listener.run()
            }
        } else {
            pendingListeners.add(listener)
        }
    }
}
