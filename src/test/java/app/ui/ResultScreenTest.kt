/*
 * Drives the result screen under Robolectric. Each test builds PreviewActivity from an intent that
 * carries two recorded results, written as small files in the app's video dir, then idles the main
 * looper and reads the fragment in the activity's container. Tests click that screen's buttons and
 * check what follows: the player state, the activity finishing, the next started activity, and
 * what the gallery's view model lists. Because the two files hold different text, a test can tell
 * which copy was saved by reading it back.
 */
package app.ui

import ads.PurchaseHelper
import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.brinedor.ads.AdsUtils
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.view.gallery.GalleryViewModel
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.preview.PreviewActivity
import filter.AppDirs
import gallery.ItemGalleryState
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The result screen as the camera opens it: PreviewActivity with the watermarked and the plain result of a
 * recording (ScanResultHandler's extras), which shows ResultFragment.
 */
@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {
    /**
     * Set only by openResult and read by tearDown, so every test must call openResult, or the
     * lateinit read in tearDown throws.
     */
    private lateinit var controller: ActivityController<PreviewActivity>
    /**
     * Cleared before and after each test, so the gallery lists only what the current test saved.
     */
    private val dao = RoomDatabase.getDatabase(App.instance).videoResultDao()

    /**
     * Advances the main looper's clock by 500 ms, running tasks that are already posted and
     * delayed ones that fall due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Writes content into a file of that name in the video dir and wraps its absolute path in a
     * 3000 ms result; the content later shows which of the two files a save copied.
     */
    private fun result(name: String, content: String) =
        VideoResult(duration = 3000L, url = File(AppDirs.getVideoDir(), name).apply { writeText(content) }.absolutePath)

    @Before
    fun setUp() {
        // Starting from an empty table lets the gallery checks use isEmpty() and single().
        dao.deleteAll()
        // The user allows the storage permissions that saving asks for.
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        // Takes the activity through pause, stop and destroy so its player and observers are
        // released before the next test builds a new one.
        controller.pause().stop().destroy()
        // Empties the test store and clears the purchased flag, so a test that records a purchase
        // does not leave the next one a buyer.
        BillingClient.resetTestStore()
        PurchaseHelper.isPurchasedState.value = false
        dao.deleteAll()
    }

    /**
     * Runs the activity from create to resume and idles once so its first fragment is attached;
     * the cast fails the test if anything other than ResultFragment shows.
     */
    private fun openResult(): ResultFragment {
        val intent = Intent(App.instance, PreviewActivity::class.java)
            .putExtra("request", "request_show_preview")
            .putExtra("watermark_result", result("result_watermark_1.mp4", "with logo"))
            .putExtra("no_watermark_result", result("result_non_watermark_1.mp4", "without logo"))
        controller = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup()
        idle()
        return screen() as ResultFragment
    }

    /**
     * Looked up fresh on each call so it reflects a replacement, such as the switch to
     * ShareFragment after saving.
     */
    private fun screen() = controller.get().supportFragmentManager.findFragmentById(controller.get().binding.container.id)

    /**
     * Returns and consumes the next intent the application's shadow saw started, or null when none
     * was started.
     */
    private fun nextStarted() = shadowOf(App.instance).nextStartedActivity

    /** What the gallery lists, from its own view model (its query runs on a background thread). */
    private fun gallery(): List<ItemGalleryState> {
        var items: List<ItemGalleryState>? = null
        // The observer keeps the latest list the LiveData delivers; items stays null until the
        // first delivery.
        val observer = Observer<List<ItemGalleryState>> { items = it }
        val source = GalleryViewModel(App.instance).videoItems.apply { observeForever(observer) }
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s, idling the main looper so the value posted from the background
        // query reaches the observer; if nothing arrives, items!! below throws.
        while (items == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Detached so the throwaway view model's LiveData stops feeding this local.
        source.removeObserver(observer)
        return items!!
    }

    @Test
    fun playPausePlaysTheWatermarkedResult() {
        val screen = openResult()
        val player = screen.player!!
        // The player starts on the watermarked file, not the plain one.
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("result_watermark_1.mp4"))
        assertTrue(player.playWhenReady)
        // Pausing by hand first makes the click's effect visible as playWhenReady turning true
        // again.
        player.playWhenReady = false
        // No decoder runs here, so the player never reports playing: the click takes the play branch.
        screen.binding.playPauseButton.performClick()
        assertTrue(player.playWhenReady)
    }

    @Test
    fun backHomeClosesThePreview() {
        openResult().binding.backHomeButton.performClick()
        // Five seconds of looper time also runs any delayed steps the button posts before the
        // activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun saveForANonBuyerGoesThroughPremiumThenStoresTheWatermarkedResultInTheGallery() {
        val screen = openResult()
        screen.binding.saveButton.performClick()
        idle()
        val premium = nextStarted()
        // A non-buyer's save opens the premium screen first, marked as coming from the result
        // screen, and nothing is saved yet.
        assertEquals(PremiumActivity::class.java.name, premium.component?.className)
        assertTrue(premium.getBooleanExtra("from_result", false))
        assertTrue(gallery().isEmpty())

        // Back from the premium screen, still unpaid: the result is saved with its logo.
        controller.pause().resume()
        // Pausing and resuming the activity stands for returning from the premium screen; the idle
        // lets the save and the fragment switch run.
        idle()
        val saved = gallery().single().result
        assertTrue(saved.url.startsWith(AppDirs.getVideoDir().absolutePath))
        // The gallery copy holds the watermarked file's text, so the logo version was stored.
        assertEquals("with logo", File(saved.url).readText())
        assertTrue(screen() is ShareFragment)
    }

    @Test
    fun aBuyerSavesTheResultWithoutTheLogoStraightAway() {
        BillingClient.recordTestPurchase("premium_subscription")
        // Idling lets the billing listeners turn the purchased state on before the screen opens.
        idle()
        openResult().binding.saveButton.performClick()
        idle()
        // A buyer's save starts no other activity.
        assertNull(nextStarted())
        assertEquals("without logo", File(gallery().single().result.url).readText())
        assertTrue(screen() is ShareFragment)
    }

    @Test
    fun removeLogoForANonBuyerOpensThePremiumScreen() {
        val screen = openResult()
        screen.binding.removeLogoButton.performClick()
        idle()
        // single() fails unless exactly one such dialog is attached to the result screen.
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<RemoveWatermarkDialog>().single()
        dialog.binding.actionButton.performClick()
        idle()
        assertEquals(PremiumActivity::class.java.name, nextStarted()?.component?.className)
        // The dialog is dismissed once the premium screen is started, and nothing is saved.
        assertFalse(dialog.isAdded)
        assertTrue(gallery().isEmpty())
    }

    @Test
    fun removeLogoByWatchingTheRewardedAdSavesTheResultWithoutTheLogo() {
        val screen = openResult()
        // The camera loads the rewarded ad as its recording ends (ads config: Remote Config defaults).
        AdsUtils.loadRewardAds(controller.get(), "ID_Rewards_Camera")
        idle()
        screen.binding.removeLogoButton.performClick()
        idle()
        // The button bar starts the rewarded-ad path rather than the premium screen.
        screen.childFragmentManager.fragments.filterIsInstance<RemoveWatermarkDialog>().single().binding.buttonBar.performClick()
        // The ad shows after its loading dialog and rewards the user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // After the reward, the plain file's copy is the one in the gallery.
        assertEquals("without logo", File(gallery().single().result.url).readText())
        assertTrue(screen() is ShareFragment)
    }
}
