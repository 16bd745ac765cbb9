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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start as the host runs it: App from the manifest, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private fun nextScreenAfterSplash(): String? {
        server.LocalApiServer.startForApp()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunGoesToOnboarding() {
        assertEquals(OnBoardingActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun laterRunOfANonBuyerGoesThroughThePremiumScreen() {
        AppPrefs.preferences.edit().putBoolean("pass_on_boarding", true).commit()
        assertEquals(PremiumActivity::class.java.name, nextScreenAfterSplash())
        assertEquals(1, AppPrefs.preferences.getInt("open_app_count", 0))
    }

    @After
    fun forgetPurchases() = BillingClient.resetTestStore()

    @Test
    fun laterRunOfABuyerGoesToTheMainScreenShowingHome() {
        AppPrefs.preferences.edit().putBoolean("pass_on_boarding", true).commit()
        BillingClient.recordTestPurchase("premium_subscription")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PurchaseUtils.isRemoveAds())
        assertEquals(MainActivity::class.java.name, nextScreenAfterSplash())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.home) is HomeFragment)
    }
}
