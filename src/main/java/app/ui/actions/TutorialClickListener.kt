/*
 * Routes a click by kind: 0 posts a tutorial navigation event from the home screen, 1 gives five
 * stars on the rate dialog, and other values select tab 1 in the tools fragment. Each branch casts
 * owner to the fragment type it expects, so a mismatch throws.
 */
package app.ui.actions

import android.view.View
import androidx.fragment.app.Fragment
import analytics.OnceGate
import analytics.logEvent
import app.dialog.RateDialogFragment
import com.master.timewarp.view.main.HomeFragment
import com.master.timewarp.view.main.HomeSideEffect
import ui.ToolsFragment

class TutorialClickListener(private val owner: Fragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (owner as HomeFragment).apply {
                    logEvent("Home_Click_Tutorial")
                    homeViewModel.navigationEvent.postValue(OnceGate<HomeSideEffect>(HomeSideEffect.TutorialStep))
                }
            }
            1 -> {
                (owner as RateDialogFragment).viewModel.setStars(5)
            }
            else -> {
                (owner as ToolsFragment).selectTab(1)
            }
        }
    }
}
