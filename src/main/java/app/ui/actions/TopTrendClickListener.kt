/*
 * Routes a click by kind: 0 switches the home view model to mode 1, 1 gives three stars on the
 * rate dialog, and other values show a rate dialog from the menu. owner must match kind, or the
 * cast throws.
 */
package app.ui.actions

import android.view.View
import androidx.fragment.app.Fragment
import analytics.logEvent
import app.dialog.RateDialogFragment
import com.master.timewarp.view.main.HomeFragment
import menu.MenuFragment

class TopTrendClickListener(private val owner: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (owner as HomeFragment).apply {
                    logEvent("Home_Click_TopTrend")
                    homeViewModel.apply {
                        // Posting is skipped when mode 1 is already set, so observers aren't
                        // notified again.
                        if (modeState.value != 1) {
                            modeState.postValue(1)
                        }
                    }
                }
            }
            1 -> {
                (owner as RateDialogFragment).viewModel.setStars(3)
            }
            else -> {
                (owner as MenuFragment).apply {
                    logEvent("Menu_Click_Rate")

                    RateDialogFragment().apply {
                        // The empty callback means a rating from the menu triggers nothing further
                        // here.
                        onRatedCallback = {}
                    }.show(childFragmentManager, null)
                }
            }
        }
    }
}
