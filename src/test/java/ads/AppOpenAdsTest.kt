/*
 * setUp drives the AppOpenAdsManager singleton through one full cycle before each test. It names
 * admob as the current network, sets a unit and clears the showing and loading flags. It then
 * reports the activity as started, calls onStart and advances 100 ms, so the first ad has loaded.
 * Each test then calls onStart again as a further return to the foreground and checks whether
 * appOpenAd was replaced.
 */
package ads

import android.app.Activity
import ads4.AdsManager
import com.google.ads.pro.application.AppOpenAdsManager
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app-open ad on return to the foreground: excluded screens and the 4 h expiry of an AdMob ad. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppOpenAdsTest {
    private val manager = AppOpenAdsManager.getInstance()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AdsTestSupport.start(app)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdsManager.lastAdsId = "admob"
        manager.application = app
        manager.excludedActivities = arrayListOf()
        manager.adUnitId = "unit-app-open"
        manager.enabled = true
        manager.isAdLoading = false
        manager.isAdShowing = false
        // These statics outlive the manager's instance fields, so they are cleared as well.
        AppOpenAdsManager.isAdOtherClicked = false
        AppOpenAdsManager.isAdOtherShowFullScreen = false
        // The started activity is the screen that the exclusion check compares against.
        manager.onActivityStarted(activity)
        // the first return to the foreground starts the load
        manager.onStart()
        AdsTestSupport.idleFor(100)
    }

    @After
    fun tearDown() {
        // The singleton outlives the test, so its ad and unit are cleared.
        manager.appOpenAd = null
        manager.adUnitId = null
        AdsTestSupport.reset(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aLoadedAdIsShownOnTheNextReturnAndReplaced() {
        val loaded = manager.appOpenAd
        assertNotNull(loaded)
        manager.onStart()
        AdsTestSupport.idleFor(100)
        // A different, non-null ad means the first one was shown and a new one loaded within the
        // 100 ms.
        assertNotSame(loaded, manager.appOpenAd)
        assertNotNull(manager.appOpenAd)
    }

    @Test
    fun noAdOnAnExcludedScreen() {
        val loaded = manager.appOpenAd
        manager.excludedActivities!!.add(activity.javaClass)
        manager.onStart()
        AdsTestSupport.idleFor(100)
        // The same instance means nothing was shown and no new load replaced it.
        assertSame(loaded, manager.appOpenAd)
    }

    @Test
    fun anAdOlderThanFourHoursIsReloadedInsteadOfShown() {
        // Moving loadTime back by 4 * 60 * 60 * 1000 = 14,400,000 ms puts the ad at the expiry.
        // The flag is read right after onStart with no idling, so the load has only started.
        manager.loadTime -= 4 * 60 * 60 * 1000L
        manager.onStart()
        assertTrue(manager.isAdLoading)
    }
}
