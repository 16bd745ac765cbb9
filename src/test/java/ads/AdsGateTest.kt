/*
 * Robolectric tests that interstitial, banner and app-open ads are all refused. setUp starts the
 * test support, builds an activity and loads a config with one interstitial slot and one banner
 * slot. assertNoAds checks that showing the interstitial reports only a failure, and that loading
 * the banner returns null with a single failure carrying a null error. Each test first sets up one
 * blocking condition, either an owned product or unanswered consent. tearDown gathers consent
 * again and resets the support state.
 */
package ads

import android.app.Activity
import android.provider.Settings
import android.widget.FrameLayout
import com.android.billingclient.api.BillingClient
import com.brinedor.ads.AdsUtils
import com.consent.ConsentManager
import com.google.ads.pro.application.AppOpenAdsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.security.MessageDigest

/** No ad at all once a product is owned, or while consent is required and not given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdsGateTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        AdsTestSupport.start(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdsTestSupport.config("""{"app_open": {"status": false}, "splash": {"status": false},
            "interstitials": {"values": [{"id_show_ads": "ID_Inter_Test", "id_ads": {"id_admob": "unit-gate-inter"}}]},
            "banners": {"values": [{"id_show_ads": "ID_Banner_Test", "id_ads": {"id_admob": "unit-gate-banner"}}]}}""")
    }

    @After
    fun tearDown() {
        // outside the EEA again: consent not required
        ConsentManager(activity).gatherConsent()
        AdsTestSupport.reset(RuntimeEnvironment.getApplication())
    }

    private fun assertNoAds() {
        val shown = AdsTestSupport.ShowEvents()
        AdsUtils.showInterstitialAds(activity, "ID_Inter_Test", shown)
        assertEquals(listOf("failed"), shown.events)
        val loaded = AdsTestSupport.LoadEvents()
        assertNull(AdsUtils.loadBannerAds(activity, FrameLayout(activity), "ID_Banner_Test", loaded))
        assertEquals(listOf<String?>("failed: null"), loaded.events)
    }

    @Test
    fun anOwnedProductStopsEveryAd() {
        // The recorded purchase is followed by idle, so pending work runs before the ad calls are
        // made.
        BillingClient.recordTestPurchase("premium_subscription")
        AdsTestSupport.idle()
        assertNoAds()
        // Runs the app-open manager through start with loading cleared; it must still not be
        // loading afterwards, meaning no app-open request began.
        val appOpen = AppOpenAdsManager.getInstance().apply {
            isAdLoading = false
            application = RuntimeEnvironment.getApplication()
            onActivityStarted(activity)
            onStart()
        }
        assertFalse(appOpen.isAdLoading)
    }

    @Test
    fun consentRequiredAndNotGivenStopsEveryAd() {
        // Sets the device id, then registers its MD5 digest, in upper-case hex, with the consent
        // manager as a test device id.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "5a1d0b7e4c3f2a19")
        val hashedId = MessageDigest.getInstance("MD5").digest("5a1d0b7e4c3f2a19".toByteArray())
            .joinToString("") { "%02x".format(it) }.uppercase()
        var gathered = false
        var consent: Boolean? = null
        val manager = ConsentManager(activity).apply {
            addTestDeviceId(hashedId)
            setShowAdsAction { gathered = true }
        }
        manager.gatherConsent()
        AdsTestSupport.idle()
        assertTrue(gathered)
        // Gathering has finished (the show-ads action ran) and the device counts as GDPR, yet no
        // ad is allowed.
        assertTrue(manager.isGDPR(activity))
        assertNoAds()
        // the form is shown; nobody answers it here, so there is still no consent
        manager.doRequest { consent = it }
        AdsTestSupport.idle()
        // The request ends with false, and canShowAds gives the same answer.
        assertEquals(false, consent)
        assertFalse(manager.canShowAds(activity))
    }
}
