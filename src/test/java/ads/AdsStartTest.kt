/*
 * Each test boots a different HostApp subclass through Robolectric's @Config, so the ads start
 * runs inside Application.onCreate with a chosen Remote Config defaults file and start timeout.
 * settle then pumps the main looper while the config is fetched and parsed. The assertions read
 * the shared AdsManager statics (adsStore, lastAdsId, loadingState) and the AppOpenAdsManager
 * singleton. Because that state is static, it is reset both before the app starts and after each
 * test.
 */
package ads

import ads4.AdsManager
import com.brinedor.ads.AdsUtils
import com.brinedor.ads.application.ProxApplication
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The ads setup of AdsApplication: the Remote Config ads JSON, validated and stored, starts the SDK once. */
@RunWith(RobolectricTestRunner::class)
class AdsStartTest {

    /** The host's part: Firebase's init provider, then the app's own start. */
    open class HostApp(private val configFile: String?, private val timeout: Long = 6000L) : ProxApplication() {
        /**
         * The reset, Firebase, the defaults property and the timeout are all in place before
         * super.onCreate, where the app's own start runs. The property is cleared right after, so
         * it reaches only this application.
         */
        override fun onCreate() {
            // Robolectric keeps static state between test classes: start from a fresh ads state.
            AdsTestSupport.reset(this)
            FirebaseApp.initializeApp(this)
            // With a null file no property is set, as for DefaultConfigApp and LateConfigApp.
            if (configFile != null) System.setProperty("remote.config.defaults", configFile)
            AdsUtils.setTimeoutLoadData(timeout)
            super.onCreate()
            AdsUtils.setKeyRemoteConfig("config_ads_v20")
            System.clearProperty("remote.config.defaults")
        }
    }

    class DefaultConfigApp : HostApp(null)
    /**
     * Names a file that is never written, so no config can be stored.
     */
    class NoConfigApp : HostApp("missing-remote-config.json")
    /**
     * The JSON under the config key names ads_type unity, and the test expects that config to be
     * rejected.
     */
    class InvalidConfigApp : HostApp(tempConfig("""{"config_ads_v20": {"status": true, "ads_type": "unity"}}"""))
    /**
     * A 0 ms timeout lets the start give up before the fetched config arrives.
     */
    class LateConfigApp : HostApp(null, timeout = 0L)

    @After
    fun tearDown() {
        /**
         * Static ads state and the app-open unit outlive the test, so they are cleared and the
         * 6000 ms timeout is put back for the next class.
         */
        AdsTestSupport.reset(RuntimeEnvironment.getApplication())
        AdsUtils.setTimeoutLoadData(6000L)
        AppOpenAdsManager.getInstance().adUnitId = null
    }

    /** Lets the fetch and its background parse run, then the start timeout pass. */
    private fun settle(waitMillis: Long = 3000) {
        // Real time, not looper time, bounds the wait because the parse runs on a background
        // thread. With the default 3000 ms the loop polls about 150 times at most, pumping the
        // main looper between sleeps.
        val end = System.currentTimeMillis() + waitMillis
        while (AdsManager.adsStore == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            AdsTestSupport.idle()
        }
        // the parsed config is handed to the main thread after it is stored
        repeat(10) {
            Thread.sleep(20)
            AdsTestSupport.idle()
        }
        // 6000 ms of looper time lets a 6000 ms start timeout pass, so loadingState has been
        // released before the assertions.
        AdsTestSupport.idleFor(6000)
    }

    @Test
    @Config(application = DefaultConfigApp::class)
    fun theRemoteConfigIsStoredAndStartsTheConfiguredNetwork() {
        settle()
        assertEquals("admob", AdsManager.adsStore!!.adsType)
        assertEquals("admob", AdsManager.lastAdsId)
        // The app-open unit comes from the stored config, which shows the configured network was
        // started.
        assertEquals("ca-app-pub-3940256099942544/9257395921", AppOpenAdsManager.getInstance().adUnitId)
        assertEquals(true, AdsManager.loadingState.value)
    }

    @Test
    @Config(application = NoConfigApp::class)
    fun withoutAConfigTheTimeoutReleasesLoadingAndStartsNoNetwork() {
        // Before the looper advances, loading is still held; only the 6000 ms timeout releases it.
        AdsTestSupport.idle()
        assertEquals(false, AdsManager.loadingState.value)
        AdsTestSupport.idleFor(6000)
        assertEquals(true, AdsManager.loadingState.value)
        assertNull(AdsManager.adsStore)
        assertNull(AdsManager.lastAdsId)
    }

    @Test
    @Config(application = InvalidConfigApp::class)
    fun anInvalidRemoteConfigIsNotApplied() {
        // No config is ever stored, so the poll would run its full bound; 500 ms keeps the wait
        // short.
        settle(waitMillis = 500)
        assertNull(AdsManager.adsStore)
        assertNull(AdsManager.lastAdsId)
        assertEquals(true, AdsManager.loadingState.value)
    }

    @Test
    @Config(application = LateConfigApp::class)
    fun aConfigArrivingAfterTheTimeoutIsStoredButStartsNothing() {
        settle()
        assertEquals("admob", AdsManager.adsStore!!.adsType)
        // lastAdsId stays null because the timeout had already passed when the config was stored,
        // so no network was started.
        assertNull(AdsManager.lastAdsId)
        assertNull(AppOpenAdsManager.getInstance().adUnitId)
        assertTrue(AdsManager.loadingState.value == true)
    }

    companion object {
        /**
         * Runs when the nested class is constructed and returns the path that becomes the system
         * property; the file is deleted when the JVM exits.
         */
        fun tempConfig(json: String): String =
            File.createTempFile("remote-config", ".json").apply { writeText(json); deleteOnExit() }.path
    }
}
