/*
 * A Runnable that resets the view model's filter state to its selected filter, inside a coroutine
 * on the view model scope.
 */
package app.filter2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClearTempAction(private val viewModel: FilterViewModel) : Runnable {

    override fun run() {
        viewModel.viewModelScope.launch {
            viewModel.filterState.value = viewModel.selectedFilter
        }
    }
}
