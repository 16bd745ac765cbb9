/*
 * Routes a click to one of four behaviors chosen by the integer given at construction. Each mode
 * casts the stored context to a different fragment type, so a mode must be paired with its
 * matching fragment or the cast throws ClassCastException. Mode 1 pages through the tutorial
 * pager, mode 2 goes back, and mode 3 toggles the title's line count. Any other value submits a
 * rating: it hides the keyboard, then either asks for a star or saves a rated flag, dismisses the
 * fragment, shows a thanks dialog and reports the rating and comment to the configured listener.
 */
package ui.clicks

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import analytics.logEvent
import app.onboarding.TutorialFragment
import app.permissions.PreviewTrendingFragment
import com.master.timewarp.view.onboarding.OnBoardingActivity
import com.master.timewarp.view.scan.CameraControlFragment
import com.mycartooncharacter.princess.prince.R
import ui.DismissClickListener
import ui.RatingDismissListener
import ui.ToolsFragment

class ActionClickListener(context : Any, type : Int) : View.OnClickListener {

    /**
     * Fixed at construction; any value other than 1, 2 or 3 falls through to the rating branch.
     */
    val mode = type
    /**
     * Held as Any and cast per branch, so a mismatch fails only when the view is clicked.
     */
    val context = context
    override fun onClick(view: View?) {
        when (mode) {
            // Onboarding: go to the next page, or leave onboarding from the last one
            1 -> {
                val fragment = context as TutorialFragment
                val currentItem = fragment.binding.vpTutorial.currentItem
                // Initializes the lazily created adapter
                fragment.pagerAdapter
                // Pages 0 and 1 advance, for example from 1 to 2; from page 2 or later the click
                // leaves onboarding instead.
                if (currentItem < 2) {
                    logEvent("Onboard_Click_Next")
                    val viewPager = fragment.binding.vpTutorial
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    logEvent("Onboard_Click_Begin")
                    (fragment.requireActivity() as OnBoardingActivity).showNextPage()
                }
            }
            // Camera: leave the screen
            2 -> {
                val fragment = context as CameraControlFragment
                logEvent("Camera_Click_Escape")
                // Delegates to the activity's back handling rather than finishing the fragment
                // directly.
                fragment.requireActivity().onBackPressed()
            }
            // Title: toggle between expanded and single line
            3 -> {
                val fragment = context as PreviewTrendingFragment
                val title = fragment.binding.tvTitle
                // The flag is flipped first, so the branch below applies the new state.
                fragment.expanded = !fragment.expanded
                if (fragment.expanded) {
                    title.maxLines = 6
                    title.setSingleLine(false)
                } else {
                    title.maxLines = 1
                    title.setSingleLine(true)
                    // The ellipsis is set only when collapsing.
                    title.ellipsize = TextUtils.TruncateAt.END
                }
            }
            // Rating: submit the chosen stars and comment
            else -> {
                val fragment = context as ToolsFragment
                val inputMethodManager =
                    fragment.requireContext().getSystemService("input_method") as InputMethodManager
                // A null view passes a null token.
                inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
                // A rating below 1 means no star was chosen: for example, 0 shows the notice and
                // nothing is saved or reported.
                if (fragment.rating < 1) {
                    val dialog = AlertDialog.Builder(fragment.requireActivity()).create()
                    dialog.setTitle(fragment.getString(R.string._notify))
                    dialog.setMessage(fragment.getString(R.string._please_select_star))
                    dialog.setButton(
                        DialogInterface.BUTTON_NEUTRAL,
                        fragment.getString(R.string._ok),
                        DismissClickListener()
                    )
                    dialog.show()
                } else {
                    // The flag is committed asynchronously through apply.
                    fragment.requireContext().getSharedPreferences("prox", Context.MODE_PRIVATE).edit()
                        .putBoolean("isRated", true).apply()
                    val dialog = AlertDialog.Builder(fragment.requireActivity()).create()
                    dialog.setTitle(fragment.getString(R.string._thanks))
                    dialog.setMessage(fragment.getString(R.string._thank_for_rating))
                    dialog.setButton(
                        DialogInterface.BUTTON_NEUTRAL,
                        fragment.getString(R.string._ok),
                        RatingDismissListener(fragment)
                    )
                    // The thanks dialog is built on the activity, so it is shown after the
                    // fragment is dismissed.
                    fragment.dismiss()
                    dialog.show()
                    val listener = fragment.config?.listener
                    if (listener != null) {
                        val rating = fragment.rating
                        // Falls back to an empty comment when the view or text is missing or the
                        // lookup throws.
                        val comment = try {
                            fragment.dialogView?.findViewById<EditText>(R.id.comment)?.text?.toString() ?: ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        listener.onSubmitButtonClicked(rating, comment)
                    }
                }
            }
        }
    }
}
