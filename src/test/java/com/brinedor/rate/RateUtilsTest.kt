/*
 * Tests the rate dialog on a bare AppCompatActivity. showIfNeed re-initializes RateUtils and
 * installs a config whose listener appends each callback to heard. It then asks for the dialog and
 * returns the dialog of the fragment tagged "prox", or null when none was shown. Tests click
 * stars, type a comment, press the buttons, and check the listener's calls, the lit stars, the
 * alert messages and the rated flag.
 */
package com.brinedor.rate

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.rate.ProxRateConfig
import com.mycartooncharacter.princess.prince.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The rate helper: its dialog takes stars and a comment, tells the app's listener, and stays away once rated. */
@RunWith(RobolectricTestRunner::class)
class RateUtilsTest {
    /**
     * Shared by both showIfNeed calls within a test, so it records the calls of both.
     */
    private val heard = ArrayList<String>()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun showIfNeed(): Dialog? {
        // Re-initialized on every call; the rated state still persists, so the second call in the
        // first test shows nothing.
        RateUtils.init()
        RateUtils.setConfig(ProxRateConfig().apply {
            listener = object : ProxRateConfig.Listener {
                override fun onRated() { heard += "rated" }
                override fun onSubmitButtonClicked(rating: Int, comment: String) { heard += "submit $rating $comment" }
                override fun onLaterButtonClicked() { heard += "later" }
            }
        })
        RateUtils.showIfNeed(activity, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // Null when the tagged fragment is absent, meaning the helper decided not to show.
        return (activity.supportFragmentManager.findFragmentByTag("prox") as DialogFragment?)?.dialog
    }

    /**
     * Counts the stars whose image was built from the selected drawable; after tapping star 4,
     * stars 1 to 4 are lit and the count is 4.
     */
    private fun litStars(dialog: Dialog) = listOf(R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5)
        .count { shadowOf(dialog.findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.ic_star_selected }

    @Test
    fun aRatingIsRecordedAndTheDialogStaysAwayAfter() {
        val dialog = showIfNeed()!!
        dialog.findViewById<View>(R.id.star_4).performClick()
        assertEquals(4, litStars(dialog))
        dialog.findViewById<EditText>(R.id.comment).setText("More effects")
        dialog.findViewById<View>(R.id.rate).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Submitting passes the star count and the typed comment to the listener in one call.
        assertEquals(listOf("submit 4 More effects"), heard)
        assertFalse(dialog.isShowing)
        assertEquals("Thank you for rating us!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(RateUtils.isRated(activity))

        // Once rated, no dialog is shown, and the listener hears onRated instead.
        assertNull(showIfNeed())
        assertEquals(listOf("submit 4 More effects", "rated"), heard)
    }

    @Test
    fun withoutAStarRateAsksForOneAndLaterLeavesUnrated() {
        val dialog = showIfNeed()!!
        dialog.findViewById<View>(R.id.rate).performClick()
        // Pressing rate with no star selected shows a prompt and keeps the dialog open.
        assertEquals("Please select a star rating first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.star_5).performClick()
        dialog.findViewById<View>(R.id.star_2).performClick()
        // Tapping star 5 and then star 2 leaves two lit: the last tap sets the rating and clears
        // the higher stars.
        assertEquals(2, litStars(dialog))
        dialog.findViewById<View>(R.id.later).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("later"), heard)
        assertFalse(dialog.isShowing)
        // Later closes the dialog without marking the app as rated.
        assertFalse(RateUtils.isRated(activity))
    }
}
