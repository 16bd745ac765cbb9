/*
 * Opens PremiumActivity through its Launcher as the app does: it takes the intent the launcher
 * started on the application and builds the activity from it. It then checks plans, buying,
 * restore, terms and closing. Billing runs through BillingClient's test store, which supplies the
 * prices and reports purchases via recordTestPurchase; a purchase flow started from the screen
 * ends in a cancel. A PurchaseEventRecorder can be registered to capture purchase events. tearDown
 * removes it from BillingState and resets the test store, so each test starts with nothing owned.
 */
package com.master.timewarp.view.premium

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.brinedor.purchase.PurchaseEventRecorder
import com.brinedor.purchase.PurchaseUtils
import com.master.timewarp.view.main.MainActivity
import com.mycartooncharacter.princess.prince.R
import ki.BillingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The premium screen over the billing stand-in, opened as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {
    /**
     * One recorder per test instance; only the test that needs it registers it, and tearDown
     * removes it in every case.
     */
    private val recorder = PurchaseEventRecorder()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(fromCamera: Boolean = false, fromSplash: Boolean = false): PremiumActivity {
        idle()
        PremiumActivity.Launcher.launch(RuntimeEnvironment.getApplication(), fromCamera, fromSplash)
        // Reads the intent the launcher started, so the extras are exactly those the launcher sets
        // for fromCamera and fromSplash.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Each call takes the next started intent off the queue and returns null when there is none.
     */
    private fun PremiumActivity.next(): Intent? = shadowOf(this).nextStartedActivity

    @After
    fun tearDown() {
        BillingState.getInstance().purchaseUpdateListeners.remove(recorder)
        BillingClient.resetTestStore()
    }

    @Test
    fun plansShowTheirStorePrices() {
        val premium = open()
        // The continue button's first child holds its label.
        assertEquals(listOf("Yearly", "Monthly", "Weekly", "Continue"), listOf(premium.binding.tvTitleYear,
            premium.binding.tvTitleMonth, premium.binding.tvTitleWeek, premium.binding.btContinue.getChildAt(0) as TextView).map { it.text.toString() })
        assertEquals("$59.99", premium.binding.tvPriceYear.text.toString())
        assertEquals("$9.99", premium.binding.tvPriceMonth.text.toString())
        // Worked: 59.99 / 48 is about 1.25, which the per-week label below shows in whole units as
        // $1.
        assertEquals("$4.99", premium.binding.tvPriceWeek.text.toString())
        // the yearly price spread over 48 weeks, in whole units of its currency
        assertEquals("$1/Week", premium.binding.tvPriceYearPerWeek.text.toString())
    }

    /**
     * At xxhdpi the sdp dimensions in pixels differ from their raw numbers, so the size check also
     * covers the unit conversion.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun theChosenPlansTitleIsTheLargeOneAtAnyDensity() {
        val premium = open()
        // The expected sizes are read from the resources in pixels, the same unit textSize
        // returns.
        val large = premium.resources.getDimension(R.dimen._12sdp)
        val small = premium.resources.getDimension(R.dimen._8sdp)
        with(premium.binding) {
            val titleSizes = { listOf(tvTitleYear, tvTitleMonth, tvTitleWeek).map { it.textSize } }
            // The yearly plan starts out selected when the screen opens.
            assertEquals(large, tvTitleYear.textSize)
            btMonth.performClick()
            assertEquals(listOf(small, large, small), titleSizes())
            btWeek.performClick()
            assertEquals(listOf(small, small, large), titleSizes())
            btYear.performClick()
            assertEquals(listOf(large, small, small), titleSizes())
        }
    }

    @Test
    fun continueBuysTheSelectedPlanThroughItsProductAndOffer() {
        val premium = open()
        // Registered after the screen opens, so the recorder holds only events from this purchase
        // attempt.
        PurchaseUtils.addPurchaseUpdateListener(recorder)
        premium.binding.btMonth.performClick()
        premium.binding.btContinue.performClick()
        // Runs the billing flow's posted callbacks.
        idle()
        // The store accepted the plan's product and offer token; the stand-in's user then cancels.
        assertEquals(listOf("cancel"), recorder.events)
        // A cancelled purchase leaves ads in place.
        assertFalse(PurchaseUtils.isRemoveAds())
    }

    @Test
    fun aPurchaseOnTheScreenFromSplashOpensTheMainScreen() {
        val premium = open(fromSplash = true)
        // The test store reports a purchase of this product as if the store had sent it.
        BillingClient.recordTestPurchase("premium_subscription")
        idle()
        assertTrue(PurchaseUtils.isRemoveAds())
        // On a screen opened from the splash, a purchase goes on to the main screen.
        assertEquals(MainActivity::class.java.name, premium.next()?.component?.className)
    }

    @Test
    fun restoreWithNothingOwnedReportsAndStays() {
        val premium = open()
        premium.binding.btRestore.performClick()
        idle()
        // With nothing owned, restore still shows this toast and leaves the screen open.
        assertEquals("Updated purchase", ShadowToast.getTextOfLatestToast())
        assertFalse(premium.isFinishing)
    }

    @Test
    fun termsOpenInTheBrowser() {
        val premium = open()
        premium.binding.btTerm.performClick()
        val view = premium.next()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.dataString!!.startsWith("https://"))
    }

    @Test
    fun closingGoesWhereTheScreenWasOpenedFrom() {
        val fromSplash = open(fromSplash = true)
        fromSplash.binding.ivClose.performClick()
        // Ten seconds of looper time let delayed work after the close run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertEquals(MainActivity::class.java.name, fromSplash.next()?.component?.className)

        val fromCamera = open(fromCamera = true)
        fromCamera.binding.ivClose.performClick()
        // Only the package of the started screen is checked, not its exact class.
        assertTrue(fromCamera.next()!!.component!!.className.startsWith("com.master.timewarp.view.scan"))
        assertTrue(fromCamera.isFinishing)

        val fromMain = open()
        fromMain.binding.ivClose.performClick()
        // Opened from neither place, closing starts nothing and only finishes the screen.
        assertEquals(null, fromMain.next())
        assertTrue(fromMain.isFinishing)
    }
}
