/*
 * Starts collecting four repository flows in the receiving scope, so each collection runs until
 * that scope is cancelled; the jobs that launchIn returns are discarded.
 */
package app.ui.actions

import filter.FilterDataRepository
import filter.RemoteVideoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn

fun CoroutineScope.initData() {
    with(FilterDataRepository) { monthlyStylesFlow.launchIn(this@initData) }
    with(FilterDataRepository) { filterStylesFlow.launchIn(this@initData) }
    with(FilterDataRepository) { customStylesFlow.launchIn(this@initData) }
    with(RemoteVideoRepository) { randomVideoFlow.launchIn(this@initData) }
}
