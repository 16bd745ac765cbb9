/*
 * Test classes call start in @Before and reset in @After, so each test sees fresh AdsManager
 * statics and a fresh billing test store. config parses a JSON string into Ads with Gson, hands it
 * to AdsManager.setConfig and returns it. idle and idleFor drive the Robolectric main looper, on
 * which the ad callbacks arrive. ShowEvents and LoadEvents record callbacks as strings in order,
 * so a whole sequence can be compared with one assertEquals.
 */
package ads

import android.app.Application
import android.os.Looper
import ads4.AdsManager
import com.android.billingclient.api.BillingClient
import com.brinedor.purchase.PurchaseUtils
import com.google.ads.pro.cache.Ads
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import ki.BillingState
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Host set-up shared by the ad tests: Firebase and billing started, a config applied, the main looper run. */
object AdsTestSupport {
    fun start(app: Application) {
        FirebaseApp.initializeApp(app)
        BillingState.getInstance().initializeBilling(app)
        PurchaseUtils.addSubscriptionAndProduct(listOf("premium_subscription"), emptyList(), listOf())
        // premium_subscription is registered as a subscription and also named as the id that
        // removes ads.
        PurchaseUtils.setListRemoveAdsId(listOf("premium_subscription"))
        idle()
    }

    fun reset(app: Application) {
        // clickCounts and lastShowTime would otherwise carry one test's clicks and show time into
        // the next test's frequency checks.
        AdsManager.adsStore = null
        AdsManager.clickCounts.clear()
        AdsManager.lastShowTime = 0L
        AdsManager.lastAdsId = null
        AdsManager.loadingState.value = false
        BillingClient.resetTestStore()
        BillingState.getInstance().initializeBilling(app)
        idle()
    }

    fun config(json: String): Ads = Gson().fromJson(json, Ads::class.java).also { AdsManager.setConfig(it) }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper for the given time (ad loads answer after 50 ms). */
    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    class ShowEvents : ShowAdsCallback() {
        val events = ArrayList<String>()
        override fun onShowSuccess() { events += "shown" }
        override fun onShowFailed(message: String?) { events += "failed" }
        override fun onAdClosed() { events += "closed" }
        override fun onGetReward(amount: Int, type: String) { events += "reward" }
    }

    class LoadEvents : LoadAdsCallback() {
        val events = ArrayList<String?>()
        override fun onLoadSuccess() { events += "loaded" }
        /**
         * The message is kept so a test can check the reason, as the unregistered native style
         * does.
         */
        override fun onLoadFailed(message: String?) { events += "failed: $message" }
    }
}
