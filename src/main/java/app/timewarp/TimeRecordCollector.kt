/*
 * For each emitted time value, logs the option instance and then updates that option's buttons on
 * the main dispatcher so only the matching one is selected.
 */
package app.timewarp

import analytics.logDebug
import com.master.timewarp.view.widget.WidgetTimeOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class TimeRecordCollector(private val option: WidgetTimeOption) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        logDebug("timeRecordFlow collect in widgetTimeOption, instance = $option")
        // View state must change on the main thread, while the flow may emit on another
        // dispatcher.
        withContext(Dispatchers.Main) {
            option.run {
                // Only 30, 45, 60 and 180 select a button, so any other value, such as 90, leaves
                // all four unselected.
                binding.bt30.setOptionSelected(value == 30)
                binding.bt45.setOptionSelected(value == 45)
                binding.bt60.setOptionSelected(value == 60)
                binding.bt180.setOptionSelected(value == 180)
            }
        }
    }
}
