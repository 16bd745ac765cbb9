/*
 * Checks the rating prompt on a bare AppCompat host. showRatingIfNeeded shows a
 * RateDialogFragment, and a five-star tap runs the caller's continuation once and opens a store
 * details link for the app's package. A later call on the same activity only runs the
 * continuation. The preferences are pointed at the app's shared preferences before each test. The
 * main looper is idled after every step, so posted dialog and fragment work has run before each
 * assert.
 */
package app.dialog

import analytics.AppPrefs
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingPromptTest {
    class HostActivity : AppCompatActivity()

    @Before
    fun preferences() {
        /**
         * AppPrefs reads this field, so it must be set before the prompt looks at its stored
         * state.
         */
        AppPrefs.preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("prox_share_preference", Context.MODE_PRIVATE)
    }

    @Test
    fun promptShowsUntilARatingIsGivenThenOnlyCallsBack() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var rated = 0
        activity.showRatingIfNeeded { rated++ }
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the call added no fragment or more than one, so this also checks that
        // exactly one prompt is shown.
        val dialog = activity.supportFragmentManager.fragments.single() as RateDialogFragment

        // Five stars is a rating that goes to the store at once.
        dialog.binding.iv5Star.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rated)
        // The thanks dialog's OK closes it without running the continuation a second time.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rated)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("details?id=" + activity.packageName))

        // After the rating, no fragment is added and the continuation runs straight away, so rated
        // goes from 1 to 2.
        activity.showRatingIfNeeded { rated++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, rated)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
