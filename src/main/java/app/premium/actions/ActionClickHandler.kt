/*
 * Routes a click to a screen action picked by kind, so one listener class serves several screens.
 * The kind fixes which class target must be. A mismatched pair is not caught when the handler is
 * built; it throws ClassCastException on the cast at the first tap.
 */
package app.premium.actions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import analytics.logEvent
import app.permissions.TrendingTutorialFragment
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.scan.CameraControlFragment
import ui.ToolsFragment

/**
 * Click handler shared by PremiumActivity, CameraControlFragment,
 * TrendingTutorialFragment and ToolsFragment.
 *
 * Kinds:
 *   0    → PremiumActivity          – close (IAP_Close)
 *   1    → CameraControlFragment    – timer set to 0
 *   2    → TrendingTutorialFragment – removes the fragment
 *   else → ToolsFragment            – hides the keyboard
 */
class ActionClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind other than 0, 1 or 2, negatives included, falls through to the ToolsFragment
        // branch.
        when (kind) {
            0 -> {
                val activity = target as PremiumActivity
                logEvent("IAP_Close")
                activity.exitPremium()
            }
            1 -> (target as CameraControlFragment).cameraViewModel.selectTimer(0)
            2 -> {
                val fragment = target as TrendingTutorialFragment
                // commit only schedules the removal, so the fragment goes when the manager next
                // runs its pending transactions.
                fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
            }
            else -> {
                val fragment = target as ToolsFragment
                val inputMethodManager =
                    fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The clicked view's window token is used, so that view must be attached; flag 0
                // asks for no special hide behaviour.
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }
}
