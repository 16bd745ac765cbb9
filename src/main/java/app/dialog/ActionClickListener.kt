/*
 * Runs one of three actions for a view click, chosen by an integer code and cast to the screen
 * type that code expects; a code paired with the wrong object throws ClassCastException.
 */
package app.dialog

import android.view.View
import analytics.OnceGate
import com.master.timewarp.view.setting.SettingEvent
import com.master.timewarp.view.widget.WidgetTimeOption
import menu.MenuFragment
import filter.LocalData

class ActionClickListener(private val f: Any, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (code) {
            // Any code other than 0 or 1 treats the object as WidgetTimeOption.
            0 -> (f as ForcedUpdateSheet).listener.invoke()
            1 -> (f as MenuFragment).settingViewModel.value.state.postValue(
                OnceGate(SettingEvent.ExitEvent)
            )
            else -> with(f as WidgetTimeOption) { LocalData.setTimeRecord(180); playTapAnimation(v) }
        }
    }
}
