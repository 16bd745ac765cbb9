package app.timewarp

import analytics.logDebug
import com.master.timewarp.view.widget.WidgetTimeOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class TimeRecordCollector(private val option: WidgetTimeOption) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        logDebug("timeRecordFlow collect in widgetTimeOption, instance = $option")
        // The button updates run on Main because emissions may arrive on another dispatcher.
        withContext(Dispatchers.Main) {
            option.run {
                // At most one button is selected. A value other than 30, 45, 60 or 180 deselects
                // all four.
                setOptionSelected(binding.bt30, value == 30)
                setOptionSelected(binding.bt45, value == 45)
                setOptionSelected(binding.bt60, value == 60)
                setOptionSelected(binding.bt180, value == 180)
            }
        }
    }
}
