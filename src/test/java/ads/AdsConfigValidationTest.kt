/*
 * Robolectric tests that feed JSON ad configs to AdsManager.setConfig. rejected() clears adsStore,
 * expects setConfig to throw, checks that nothing was stored and returns the exception message.
 * Each test compares that message with the exact path of the bad field, and a config that is
 * accepted fails the test.
 */
package ads

import ads4.AdsManager
import com.google.ads.pro.cache.Ads
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** validateConfig's error paths, and that setConfig stores only what passes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdsConfigValidationTest {
    /** The app-open and splash slots are on by default; these configs switch them off unless they test them. */
    private fun ads(json: String): Ads =
        Gson().fromJson("""{"app_open": {"status": false}, "splash": {"status": false}, ${json.trim().removePrefix("{")}""", Ads::class.java)

    private fun rejected(json: String): String? {
        AdsManager.adsStore = null
        try {
            AdsManager.setConfig(ads(json))
        } catch (e: Exception) {
            assertNull(AdsManager.adsStore)
            return e.message
        }
        // fail throws, so the return after it is never reached.
        fail("accepted: $json")
        return null
    }

    @Test
    fun onlyAdmobOrMaxIsAccepted() {
        assertEquals("adsType error", rejected("""{"ads_type": "unity"}"""))
    }

    @Test
    fun anEnabledEntryNeedsTheActiveNetworksIdAndAPlacement() {
        // Under ads_type max the first entry passes, but the second has only an AdMob id, so
        // validation stops at index 1 on the missing Max id.
        assertEquals("interstitials.values[1].idAds.idMax error", rejected("""{"ads_type": "max", "interstitials": {"values": [
            {"id_show_ads": "A", "id_ads": {"id_max": "m"}},
            {"id_show_ads": "B", "id_ads": {"id_admob": "a"}}]}}"""))
        // The AdMob id is accepted here, so the missing id_show_ads is what fails.
        assertEquals("rewards.values[0].idShowAds error", rejected("""{"rewards": {"values": [{"id_ads": {"id_admob": "a"}}]}}"""))
    }

    @Test
    fun clickCountsAndTheSplashTypeAreChecked() {
        assertEquals("interstitials.countClick < 1", rejected("""{"interstitials": {"count_click": 0}}"""))
        assertEquals("interstitials.values[0].delayCountClick < 0", rejected("""{"interstitials": {"values": [
            {"id_show_ads": "A", "id_ads": {"id_admob": "a"}, "delay_count_click": -1}]}}"""))
        assertEquals("splash.type error", rejected("""{"splash": {"type": "video", "id_inter_ads": {"id_admob": "a"}}}"""))
    }

    @Test
    fun anEnabledNativeNeedsAStyle() {
        assertEquals("natives.values[0].style is null", rejected("""{"natives": {"values": [{"id_show_ads": "N", "id_ads": {"id_admob": "a"}}]}}"""))
    }

    @Test
    fun disabledEntriesAndASwitchedOffConfigAreNotChecked() {
        // Neither call may throw: a disabled entry is skipped, and a switched-off config is stored
        // as it is, which the next assertion checks.
        AdsManager.setConfig(ads("""{"natives": {"values": [{"status": false}]}}"""))
        AdsManager.setConfig(ads("""{"status": false, "ads_type": "unity"}"""))
        assertEquals("unity", AdsManager.adsStore!!.adsType)
        // Cleared so later tests start without a stored config.
        AdsManager.adsStore = null
    }
}
