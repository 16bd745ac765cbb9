/*
 * Handles clicks for several screens in one listener: type picks both the class target is cast to
 * and the action. With 0 it closes a NativeFullscreenFragment by back navigation, and with 1 it
 * hides the keyboard in a RateDialogFragment. With 2 it starts playback in a
 * PreviewTrendingFragment and hides the clicked view, and any other value selects tab 3 of a
 * ToolsFragment. A type that does not match target's real class throws ClassCastException.
 */
package viewactions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.base.BaseBindingActivity
import app.dialog.RateDialogFragment
import app.permissions.PreviewTrendingFragment
import ui.ToolsFragment

/**
 * Shared click listener; [type] selects which fragment [target] is and what the click does.
 */
class ViewClickHandler(
    val target: Fragment,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (target as NativeFullscreenFragment).requireActivity().onBackPressed()

            1 -> {
                val rateDialog = target as RateDialogFragment

                val editText = rateDialog.binding.edtComment
                // Prefers the comment field. Without it, the code falls back to the activity's
                // focused view, or else its content root.
                if (editText != null) {
                    val imm = rateDialog.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(editText.windowToken, 0)
                    editText.clearFocus()
                } else {
                    // The host activity must be a BaseBindingActivity, or this cast throws.
                    val activity = rateDialog.requireActivity() as BaseBindingActivity<*>
                    val currentFocus = activity.currentFocus
                        ?: activity.findViewById<View?>(android.R.id.content)
                        ?: return
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    currentFocus.clearFocus()
                }
            }

            2 -> {
                val previewFragment = target as PreviewTrendingFragment

                try {
                    previewFragment.player!!.setPlayWhenReady(true)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                // Runs even when starting the player fails, so the view is hidden regardless.
                view.visibility = View.GONE
            }

            else -> {
                val fragment = target as ToolsFragment
                fragment.selectTab(3)
            }
        }

    }
}
