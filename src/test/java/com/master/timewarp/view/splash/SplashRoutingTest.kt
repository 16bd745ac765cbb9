/*
 * Starts the splash activity against the local API server and records where it hands off in three
 * starting states: first run, returning non-buyer and returning buyer. Preferences written before
 * the splash decide the branch, and the billing test store decides whether the user counts as
 * premium; that store is reset after each test. runSplash idles until the splash queues a start,
 * then idles ten more seconds so delayed steps finish. Log lines captured by ShadowLog confirm
 * that the ad was loaded and later shown.
 */
package com.master.timewarp.view.splash

import analytics.AppPrefs
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.brinedor.purchase.PurchaseUtils
import com.master.timewarp.view.main.HomeFragment
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.onboarding.OnBoardingActivity
import com.mycartooncharacter.princess.prince.R
import com.master.timewarp.view.premium.PremiumActivity
import filter.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The start as the host runs it: App from the manifest, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private fun runSplash(): SplashActivity {
        server.LocalApiServer.startForApp()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The CMP check may run on the splash's executor, then hand on to the UI thread.
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); shadowOf(splash).peekNextStartedActivity() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return splash
    }

    /**
     * Returns null when the splash started nothing.
     */
    private fun nextScreenAfterSplash(): String? = shadowOf(runSplash()).nextStartedActivity?.component?.className

    @Test
    fun firstRunGoesToOnboarding() {
        assertEquals(OnBoardingActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun laterRunOfANonBuyerGoesThroughThePremiumScreenWhoseCloseShowsTheSplashAd() {
        // The first run passed onboarding and answered the consent form.
        AppPrefs.preferences.edit().putBoolean("pass_on_boarding", true).putBoolean("is_show_cmp", false).commit()
        val splash = runSplash()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, next?.component?.className)
        // A second read returning null shows that the splash started only the premium screen.
        assertNull(shadowOf(splash).nextStartedActivity)
        // The counter starts unset, so this single splash run must leave it at 1.
        assertEquals(1, AppPrefs.preferences.getInt("open_app_count", 0))

        // The splash loaded its ad on the way, and closing the premium screen shows it before main opens.
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg == "showAdsAndNextScreen: LOADED" })
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, next).setup().get()
        premium.binding.ivClose.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "Lib_Splash_request" in it.msg && "isShowed=true" in it.msg })
        assertEquals(MainActivity::class.java.name, shadowOf(premium).nextStartedActivity?.component?.className)
    }

    @After
    fun forgetPurchases() = BillingClient.resetTestStore()

    @Test
    fun laterRunOfABuyerGoesToTheMainScreenShowingHome() {
        AppPrefs.preferences.edit().putBoolean("pass_on_boarding", true).commit()
        BillingClient.recordTestPurchase("premium_subscription")
        // Idling lets the recorded purchase reach PurchaseUtils before isRemoveAds is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PurchaseUtils.isRemoveAds())
        assertEquals(MainActivity::class.java.name, nextScreenAfterSplash())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A main activity built without extras must put a HomeFragment in its home container.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.home) is HomeFragment)
    }
}
