/*
 * Checks the app's remote config handling through a FirebaseRemoteConfig fetch whose defaults come
 * from a JSON file named by a system property. fetch writes the JSON to a temp file, sets the
 * property, initialises Firebase and hands the fetch result to ConfigFetchHandler. The property is
 * cleared after each test. Each test resets the fetched flag before adding its listener, so the
 * listener is queued until the handler runs it.
 */
package app.remoteconfig

import analytics.AppPrefs
import androidx.camera.lifecycle.ConfigFetchHandler
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import filter.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {
    private fun fetch(json: String) {
        // A new temp file per call keeps each test's JSON apart.
        val file = File.createTempFile("remote_config", ".json").apply { writeText(json) }
        System.setProperty("remote.config.defaults", file.path)
        // as the manifest's FirebaseInitProvider does at start
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener(ConfigFetchHandler(remoteConfig, 0))
    }

    @After
    fun backToTheDefaults() {
        System.clearProperty("remote.config.defaults")
    }

    @Test
    fun fetchedValuesReachTheManagerAndQueuedListenersRunOnce() {
        RemoteConfigManager.fetched = false
        val ran = AtomicBoolean(false)
        RemoteConfigManager.addOnFetchSuccessListener { ran.set(true) }
        fetch("""{"config_free_scan_count": 7, "camera_config": {"show_open_ads": false, "limit_scan": true},
            "config_show_request_permission_screen": true, "config_onboarding_order": "[2,0,1]", "CMP": {"status": true, "status_dialog": false}}""")
        // The listener may run off the test thread, hence the AtomicBoolean and the polling wait.
        awaitUntil { ran.get() }
        assertEquals(7, RemoteConfigManager.retryCount)
        assertEquals(7, AppPrefs.preferences.getInt("free_scan_count", 0))
        // The onboarding order arrives as the string "[2,0,1]" and comes out as the list 2, 0, 1.
        assertEquals(listOf(2, 0, 1), RemoteConfigManager.priorityLevels)
        assertTrue(RemoteConfigManager.isInitialized)
        assertTrue(RemoteConfigManager.cmpParams.status)
        // The camera_config values end up in JSON text stored under this key, so they are checked
        // as a substring.
        assertTrue(AppPrefs.preferences.getString("config_remote_config_params", "")!!.contains("\"show_open_ads\":false"))
        assertTrue(RemoteConfigManager.pendingListeners.isEmpty())
    }

    @Test
    fun aFailedFetchStillRunsTheQueuedListenersWithTheValuesKept() {
        RemoteConfigManager.fetched = false
        val retryCount = RemoteConfigManager.retryCount
        val ran = AtomicBoolean(false)
        RemoteConfigManager.addOnFetchSuccessListener { ran.set(true) }
        fetch("not json")
        awaitUntil { ran.get() }
        // Text that is not JSON leaves retryCount as it was, and the queued listener still runs.
        assertEquals(retryCount, RemoteConfigManager.retryCount)
    }
}
