/*
 * Suspends while collecting LocalData.timeRecordFlow into a TimeRecordCollector bound to the given
 * option.
 */
package app.timewarp

import com.master.timewarp.view.widget.WidgetTimeOption
import filter.LocalData
import kotlinx.coroutines.CoroutineScope

class TimeOptionCollector(private val option: WidgetTimeOption) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        LocalData.timeRecordFlow.collect(TimeRecordCollector(option))
    }
}
