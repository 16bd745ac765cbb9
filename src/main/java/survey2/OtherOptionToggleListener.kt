/*
 * Shows the free-text field otherAnswer only while otherRadio is checked, reading the state from
 * screen.binding rather than from checkedId, and uses GONE otherwise.
 */
package survey2

import android.view.View
import android.widget.RadioGroup

internal class OtherOptionToggleListener(private val screen: SurveyDialog8) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) = screen.binding.run {
        if (otherRadio.isChecked) {
            otherAnswer.visibility = View.VISIBLE
        } else {
            otherAnswer.visibility = View.GONE
        }
    }

}
