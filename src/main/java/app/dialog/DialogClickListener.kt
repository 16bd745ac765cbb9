/*
 * Click listener keyed by code: 0 submits the rating through the rating dialog's view model, and
 * any other code selects tool tab 2.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import ui.ToolsFragment

class DialogClickListener(private val f: DialogFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) = when (code) {
        0 -> (f as RateDialogFragment).viewModel.submitRating()
        else -> (f as ToolsFragment).selectTab(2)
    }
}
