/*
 * Tests the purchase helpers against the billing client's test store on a plain Application.
 * startBilling repeats the app's launch steps: it initializes BillingState and registers the
 * premium subscription as the only product and the only remove-ads id. While the companion flag is
 * still false, it also adds the app's init and update listeners. setUp then attaches a recorder,
 * and the tests drive the store (dropping connections, recording purchases, launching buys) and
 * check readiness, prices, ownership and the recorded events. tearDown detaches the recorder,
 * empties the store, restarts billing and waits until the purchased flag reads false.
 */
package com.brinedor.purchase

import ads.PurchaseHelper
import ads.PurchaseInitLauncher
import ads.PurchaseUpdateHandler
import android.app.Activity
import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient
import ki.BillingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseUtilsTest {
    /**
     * A new instance per test, so its events hold only that test's callbacks.
     */
    private val recorder = PurchaseEventRecorder()

    /** What App and AdsApplication do at start. */
    private fun startBilling() {
        BillingState.getInstance().initializeBilling(RuntimeEnvironment.getApplication())
        PurchaseUtils.addSubscriptionAndProduct(listOf("premium_subscription"), emptyList(), listOf())
        PurchaseUtils.setListRemoveAdsId(listOf("premium_subscription"))
        // startBilling runs in both setUp and tearDown; the flag keeps these two listeners from
        // being added again on each later call.
        if (!registered) {
            registered = true
            PurchaseUtils.addInitBillingFinishListener(PurchaseInitLauncher)
            PurchaseUtils.addPurchaseUpdateListener(PurchaseUpdateHandler())
        }
        idle()
    }

    /**
     * Runs only tasks already due on the main looper and does not advance its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks every 20 ms, idling between checks, for up to 3 s, then asserts once more, so a
     * timeout fails the test.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 3000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(condition())
    }

    @Before
    fun setUp() {
        startBilling()
        PurchaseUtils.addPurchaseUpdateListener(recorder)
    }

    @After
    fun tearDown() {
        // Removed directly from the listener list so later tests' callbacks do not land in this
        // recorder.
        BillingState.getInstance().purchaseUpdateListeners.remove(recorder)
        BillingClient.resetTestStore()
        startBilling()
        // The purchased flag updates after billing answers, so the test waits for it instead of
        // reading it once.
        await { !PurchaseHelper.isPurchased() }
    }

    @Test
    fun unpaidByDefault() {
        assertTrue(BillingState.getInstance().isReady)
        assertFalse(PurchaseUtils.isRemoveAds())
        assertFalse(PurchaseHelper.isPurchased())
        var next = ""
        // With nothing owned, the second action is the one that runs.
        PurchaseUtils.setActionPurchase({ next = "main" }, { next = "premium" })
        assertEquals("premium", next)
    }

    @Test
    fun aDroppedConnectionIsRetried() {
        BillingClient.dropTestConnections()
        idle()
        // A dropped connection clears readiness at once.
        assertFalse(BillingState.getInstance().isReady)
        // Six seconds of looper time lets the scheduled reconnect fire; the retry counter is back
        // to 0 after it succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        await { BillingState.getInstance().isReady }
        assertEquals(0, BillingState.getInstance().retryCount)
    }

    @Test
    fun pricesComeFromProductDetails() {
        // Plan ids map to formatted prices taken from the subscription's product details.
        assertEquals("$4.99", PurchaseUtils.getPrice("weekly"))
        assertEquals("$9.99", PurchaseUtils.getPrice("monthly"))
        assertEquals("$59.99", PurchaseUtils.getPrice("yearly"))
        // The numeric form strips the currency sign: "$59.99" becomes 59.99f.
        assertEquals(59.99f, PurchaseUtils.getPriceWithoutCurrency("yearly"), 0.001f)
        assertEquals("USD", PurchaseUtils.getCurrency("yearly"))
        // The intro offer's price is its first paid phase, not the free trial nor the base plan's.
        assertEquals("$29.99", PurchaseUtils.getDiscountPrice("yearly-intro"))
        assertEquals("USD", PurchaseUtils.getCurrency("yearly-intro"))
        // A base plan with no intro offer has no discount price and returns an empty string.
        assertEquals("", PurchaseUtils.getDiscountPrice("yearly"))
    }

    @Test
    fun buyingAPlanLaunchesItsProductWithThePlanOffer() {
        // The plan is looked up by basePlanId; its token is that offer's offerToken and its
        // productId is the subscription's.
        val plan = PurchaseUtils.getBasePlan("monthly")
        val details = BillingState.getInstance().productDetailsMap.getValue("premium_subscription")
        assertEquals("premium_subscription", plan.productId)
        assertEquals(details.subscriptionOfferDetails!!.single { it.basePlanId == "monthly" }.offerToken, plan.token)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PurchaseUtils.buy(activity, "monthly")
        idle()
        // The stand-in accepts the product with that offer; its user then cancels, and nothing is owned.
        assertEquals(listOf("cancel"), recorder.events)
        assertFalse(PurchaseUtils.isRemoveAds())
    }

    @Test
    fun buyingASubscriptionWithoutAnOfferFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A bare product id without a plan reaches the store with no offer, which answers with
        // DEVELOPER_ERROR, and only a failure is recorded.
        PurchaseUtils.buy(activity, "premium_subscription")
        idle()
        assertEquals(listOf("failure ${BillingClient.BillingResponseCode.DEVELOPER_ERROR}"), recorder.events)
    }

    @Test
    fun aRecordedPurchaseTurnsPremiumOnAndAdsOff() {
        BillingClient.recordTestPurchase("premium_subscription")
        idle()
        // Exactly one success line is recorded, with the product id and its type "subs".
        assertEquals(listOf("success premium_subscription subs"), recorder.events)
        assertTrue(PurchaseUtils.isRemoveAds())
        assertTrue(BillingState.hasOwnedProducts())
        await { PurchaseHelper.isPurchased() }
    }

    @Test
    fun ownershipIsRememberedUntilBillingAnswers() {
        BillingClient.recordTestPurchase("premium_subscription")
        idle()
        // A new start: before the store answers, the cached ids decide.
        BillingState.getInstance().initializeBilling(RuntimeEnvironment.getApplication())
        assertFalse(BillingState.getInstance().isReady)
        assertTrue(BillingState.hasOwnedProducts())
        // Once the looper runs, the store answers: readiness turns on and the listeners hear the
        // product as owned.
        idle()
        assertTrue(BillingState.getInstance().isReady)
        assertEquals("owned premium_subscription", recorder.events.last())
        assertTrue(BillingState.hasOwnedProducts())
    }

    companion object {
        /**
         * Kept in the companion so it outlives a single test instance.
         */
        private var registered = false
    }
}
