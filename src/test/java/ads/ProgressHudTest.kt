/*
 * Shows the HUD through LoadingDialogs.showTimedLoading on a real activity and reads its label
 * through ProgressHud.ProgressDialog. It then advances the looper to see both the dismissal and
 * the continuation.
 */
package ads

import android.app.Activity
import app.ads2.LoadingDialogs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The "Loading ads" HUD shown for 700 ms before an ad. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgressHudTest {
    @Test
    fun theLoadingAdsHudShowsItsLabelThenCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var next = false
        // next records that the continuation block ran.
        LoadingDialogs.showTimedLoading(activity) { next = true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Loading ads", (dialog as progress.ProgressHud.ProgressDialog).labelView!!.text.toString())
        // 700 ms of looper time is enough for both the dismissal and the callback.
        AdsTestSupport.idleFor(700)
        assertFalse(dialog.isShowing)
        assertTrue(next)
    }
}
