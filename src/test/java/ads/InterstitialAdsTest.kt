/*
 * interstitials builds a config whose one interstitial uses the given unit and frequency fields,
 * with app-open and splash off. dialog_loading is false, so no loading HUD delays the show. click
 * shows the ad and advances 100 ms, enough for the show, the close and any load to finish, so each
 * click appends its full sequence to ShowEvents. The tests differ only in the cap's fields and in
 * whether the ad is loaded first.
 */
package ads

import android.app.Activity
import ads4.AdsManager
import com.brinedor.ads.AdsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** AdsUtils' interstitial path with its frequency cap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterstitialAdsTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        AdsTestSupport.start(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = AdsTestSupport.reset(RuntimeEnvironment.getApplication())

    /**
     * group is spliced in as raw JSON fields inside the interstitials object, ahead of
     * dialog_loading.
     */
    private fun interstitials(unit: String, group: String) = AdsTestSupport.config("""{"app_open": {"status": false}, "splash": {"status": false},
        "interstitials": {$group, "dialog_loading": false,
            "values": [{"id_show_ads": "ID_Inter_Test", "id_ads": {"id_admob": "$unit"}}]}}""")

    private fun click(events: AdsTestSupport.ShowEvents) {
        AdsUtils.showInterstitialAds(activity, "ID_Inter_Test", events)
        AdsTestSupport.idleFor(100)
    }

    @Test
    fun shownOnEveryCountClickThClickAfterTheDelayClicks() {
        // timeout_click 0 leaves only the click count to gate a show. Of five clicks, the delay
        // click and every other click after it fail, and the second and fourth clicks show.
        interstitials("unit-inter-count", """"count_click": 2, "delay_count_click": 1, "timeout_click": 0""")
        AdsUtils.loadInterstitialAds(activity, "ID_Inter_Test")
        AdsTestSupport.idleFor(100)

        val events = AdsTestSupport.ShowEvents()
        repeat(5) { click(events) }
        // -1: delay; 0: shown; 1: skipped; 2: shown (reloaded after the close); 3: skipped
        assertEquals(listOf("failed", "shown", "closed", "failed", "shown", "closed", "failed"), events.events)
    }

    @Test
    fun aClickWithinTheTimeoutAfterAShowIsSkipped() {
        interstitials("unit-inter-timeout", """"count_click": 1, "timeout_click": 30000""")
        AdsUtils.loadInterstitialAds(activity, "ID_Inter_Test")
        AdsTestSupport.idleFor(100)

        val events = AdsTestSupport.ShowEvents()
        click(events)
        click(events)
        // Moving the last show 31,000 ms back puts it past the 30,000 ms timeout, so the third
        // click shows.
        AdsManager.lastShowTime -= 31_000
        click(events)
        assertEquals(listOf("shown", "closed", "failed", "shown", "closed"), events.events)
    }

    @Test
    fun withoutALoadedAdTheShowFailsAndStartsALoad() {
        interstitials("unit-inter-unloaded", """"count_click": 1""")
        val events = AdsTestSupport.ShowEvents()
        // The first click finds no loaded ad and fails. The load it starts completes during
        // click's 100 ms, so the second click shows.
        click(events)
        click(events)
        assertEquals(listOf("failed", "shown", "closed"), events.events)
    }
}
