/*
 * setUp puts a FrameLayout in as the activity's content and registers style 2001 to a layout. It
 * applies a config with app-open and splash off, one banner and two natives, the second asking for
 * style 9999. Each test asks AdsUtils to load into the container and advances the looper 100 ms,
 * so the 50 ms load has answered, then inspects the container's children.
 */
package ads

import android.app.Activity
import android.widget.FrameLayout
import com.brinedor.ads.AdsUtils
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.NativeAds
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.mycartooncharacter.princess.prince.R
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Banner and native ads placed into the screen's container; natives take the style layout App registers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerNativeAdsTest {
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        AdsTestSupport.start(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity).also { activity.setContentView(it) }
        // Only 2001 is registered, so the second native's style 9999 finds no layout.
        AdsUtils.addStyleNative(2001, R.layout.layout_ads_big_1)
        AdsTestSupport.config("""{"app_open": {"status": false}, "splash": {"status": false},
            "banners": {"values": [{"id_show_ads": "ID_Banner_Test", "id_ads": {"id_admob": "unit-banner"}}]},
            "natives": {"values": [
                {"id_show_ads": "ID_Native_Test", "style": 2001, "id_ads": {"id_admob": "unit-native"}},
                {"id_show_ads": "ID_Native_Unstyled", "style": 9999, "id_ads": {"id_admob": "unit-native-2"}}]}}""")
    }

    @After
    fun tearDown() = AdsTestSupport.reset(RuntimeEnvironment.getApplication())

    @Test
    fun aLoadedBannerTakesTheContainerInPlaceOfItsPlaceholder() {
        // The ref is handed to the callback before loadBannerAds returns, and the returned ad is
        // stored in it afterwards. That way the callback can reach the ad when the load answers
        // during idleFor.
        val ad = Ref.ObjectRef<BannerAds<*>?>()
        ad.element = AdsUtils.loadBannerAds(activity, container, "ID_Banner_Test", BannerLoadCallback(OnShowNoOp, ad, container, OnErrorNoOp))
        AdsTestSupport.idleFor(100)
        // Exactly one child shows the placeholder was removed rather than kept next to the ad.
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is AdView)
    }

    @Test
    fun aNativeAdIsShownInItsStyleLayout() {
        val ad = Ref.ObjectRef<NativeAds<*>?>()
        ad.element = AdsUtils.loadNativeAds(activity, container, "ID_Native_Test", NativeLoadCallback(container, ad))
        AdsTestSupport.idleFor(100)
        val adView = container.getChildAt(0) as NativeAdView
        assertNotNull(adView.nativeAd)
        // ad_headline exists only if the style 2001 layout was inflated.
        assertNotNull(adView.findViewById(R.id.ad_headline))
    }

    @Test
    fun aNativeWithAnUnregisteredStyleFailsToLoad() {
        val events = AdsTestSupport.LoadEvents()
        // The failure happens during the call, before any idling: null comes back and the callback
        // already holds the failure.
        assertNull(AdsUtils.loadNativeAds(activity, container, "ID_Native_Unstyled", events))
        assertEquals(listOf("failed: styleNativeAdsStorage null"), events.events)
    }

    @Test
    fun preloadedNativeSlotsAreShownByIndex() {
        // Preloads two slots for the placement; index 1 below is the second of them.
        AdsUtils.loadNativeAds(activity, "ID_Native_Test", 2)
        AdsTestSupport.idleFor(100)
        AdsUtils.showNativeAds(activity, container, "ID_Native_Test", 1)
        // Showing a preloaded slot needs no load, so running the pending tasks is enough.
        AdsTestSupport.idle()
        assertTrue(container.getChildAt(0) is NativeAdView)
    }
}
