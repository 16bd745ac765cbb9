/*
 * Click listener keyed by code: 0 dismisses the rating dialog, and any other code logs the
 * language menu event and posts an OpenFragmentEvent, wrapped in OnceGate, to the menu's setting
 * state.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.Fragment
import analytics.OnceGate
import analytics.logEvent
import com.master.timewarp.view.setting.SettingEvent
import menu.MenuFragment

class FragmentClickListener(private val f: Fragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) = when (code) {
        0 -> (f as RateDialogFragment).dismiss()
        else -> with(f as MenuFragment) {
            logEvent("Menu_Click_Language")
            settingViewModel.value.state.postValue(OnceGate(SettingEvent.OpenFragmentEvent))
        }
    }
}
