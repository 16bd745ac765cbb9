/*
 * splash applies a config whose splash is an interstitial with the given unit and timeout and no
 * loading dialog. loadSplash collects every status the callback reports and advances the looper 15
 * s, past both the 50 ms load and a 10 s timeout. A second report would therefore show up in the
 * list.
 */
package ads

import androidx.activity.ComponentActivity
import com.brinedor.ads.AdsUtils
import com.google.ads.pro.base.InterstitialAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The splash ad: the first of the load result and the splash timeout decides, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashAdsTest {
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        AdsTestSupport.start(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = AdsTestSupport.reset(RuntimeEnvironment.getApplication())

    private fun splash(unit: String, timeout: Int) = AdsTestSupport.config("""{"app_open": {"status": false},
        "splash": {"type": "inter", "timeout": $timeout, "dialog_loading": false, "id_inter_ads": {"id_admob": "$unit"}}}""")

    private fun loadSplash(): List<InterstitialAds.Status> {
        val statuses = ArrayList<InterstitialAds.Status>()
        AdsUtils.loadSplashAds(activity, activity) { statuses += it }
        AdsTestSupport.idleFor(15_000)
        return statuses
    }

    @Test
    fun aLoadBeforeTheTimeoutIsReportedOnce() {
        splash("unit-splash-fast", timeout = 10_000)
        // The load answers at 50 ms, well before the 10,000 ms timeout, so only LOADED is
        // reported.
        assertEquals(listOf(InterstitialAds.Status.LOADED), loadSplash())
    }

    @Test
    fun theTimeoutBeforeTheLoadIsReportedOnce() {
        splash("unit-splash-slow", timeout = 0)
        // A 0 ms timeout fires before the 50 ms load answers, so ERROR is reported and the later
        // load is not.
        assertEquals(listOf(InterstitialAds.Status.ERROR), loadSplash())
    }

    @Test
    fun showingTheSplashAdLoadsItThenShowsIt() {
        splash("unit-splash-show", timeout = 10_000)
        val events = AdsTestSupport.ShowEvents()
        // No load is started beforehand; showSplashAds loads the ad itself before showing it.
        AdsUtils.showSplashAds(activity, events)
        AdsTestSupport.idleFor(15_000)
        assertEquals(listOf("shown", "closed"), events.events)
    }
}
