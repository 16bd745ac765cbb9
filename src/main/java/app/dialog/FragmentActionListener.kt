/*
 * Click listener keyed by code: 0 simulates a tap on the rating dialog's five-star view, and 1
 * logs the trending back event and closes the activity with a zoom-out exit. Any other code
 * selects tool tab 5.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.Fragment
import analytics.logEvent
import com.mycartooncharacter.princess.prince.R
import app.permissions.PreviewTrendingFragment
import ui.ToolsFragment

class FragmentActionListener(private val f: Fragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (code) {
            0 -> (f as RateDialogFragment).binding.iv5Star.performClick()
            1 -> with(f as PreviewTrendingFragment) {
                logEvent("Trending_Click_Back")
                requireActivity().finish()
                requireActivity().overridePendingTransition(0, R.anim.zoom_out)
            }
            else -> (f as ToolsFragment).selectTab(5)
        }
    }
}
