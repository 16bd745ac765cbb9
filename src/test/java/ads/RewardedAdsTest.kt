/*
 * rewards applies a config with one rewarded placement, ID_Rewards_Camera, and no loading dialog.
 * showRewarded calls AdsHelper.showRewardedAds, whose two lambdas append to outcome, and advances
 * 100 ms. AdsHelper is given no placement id, so the tests rely on it showing the config's only
 * entry.
 */
package ads

import androidx.fragment.app.FragmentActivity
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

/** AdsHelper's rewarded ad: the caller hears whether the reward was earned, also when no ad can show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardedAdsTest {
    private lateinit var activity: FragmentActivity
    /**
     * JUnit builds a new test instance for each test, so outcome starts empty every time.
     */
    private val outcome = ArrayList<String>()

    @Before
    fun setUp() {
        AdsTestSupport.start(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = AdsTestSupport.reset(RuntimeEnvironment.getApplication())

    private fun rewards(unit: String) = AdsTestSupport.config("""{"app_open": {"status": false}, "splash": {"status": false},
        "rewards": {"dialog_loading": false, "values": [{"id_show_ads": "ID_Rewards_Camera", "id_ads": {"id_admob": "$unit"}}]}}""")

    private fun showRewarded() {
        AdsHelper.showRewardedAds(activity, { outcome += "rewarded" }, { outcome += "not rewarded" })
        AdsTestSupport.idleFor(100)
    }

    @Test
    fun theRewardReachesTheCaller() {
        rewards("unit-reward-shown")
        AdsUtils.loadRewardAds(activity, "ID_Rewards_Camera")
        AdsTestSupport.idleFor(100)
        showRewarded()
        assertEquals(listOf("rewarded"), outcome)
    }

    @Test
    fun aFailedShowStillCallsTheCallerBackUnrewarded() {
        rewards("unit-reward-unloaded")
        showRewarded()
        // No load was started, so the show fails; a single not-rewarded entry shows the caller is
        // answered exactly once.
        assertEquals(listOf("not rewarded"), outcome)
    }
}
