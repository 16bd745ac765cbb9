/*
 * Routes a button click by an action code. Code 0 opens the premium screen from a
 * RemoveWatermarkDialog and then closes that dialog. Any other code opens a delete sheet over a
 * TrendingFragment2.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.dialogs.DeleteSheetDialog
import app.trending.TrendingFragment2
import com.master.timewarp.view.premium.PremiumActivity

public class ActionClickListener(fragment: Fragment, action: Int) : View.OnClickListener {
    val fragment: Fragment = fragment
    val action: Int = action

    override fun onClick(view: View) {
        // The fragment passed in must match the code, or the cast throws a ClassCastException on
        // click.
        when (this.action) {
            0 -> {
                val fragment: RemoveWatermarkDialog = this.fragment as RemoveWatermarkDialog
                // The dialog's watermarkRemoved flag is forwarded as the last launch argument.
                PremiumActivity.Launcher.launch(fragment.requireContext(), false, false, fragment.watermarkRemoved)
                fragment.dismiss()
            }
            else -> {
                val fragment: TrendingFragment2 = this.fragment as TrendingFragment2
                val dialog = DeleteSheetDialog()
                dialog.listener = TrendingFragment2.DeleteDialogListener(fragment)
                dialog.show(fragment.childFragmentManager, null)
            }
        }
    }
}
