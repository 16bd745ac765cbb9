/*
 * Clears isMerging and sets isSearching on the view model, then runs StartFilterCoroutine on
 * Dispatchers.Default in viewModelScope, so both flags change before the coroutine starts.
 */
package app.scan.viewmodel

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import com.master.timewarp.view.scan.GPUViewModel
import kotlinx.coroutines.launch

internal class StartFilterAction(private val viewModel: GPUViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.run {
            isMerging = false
            isSearching = true
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                StartFilterCoroutine(viewModel)()
            }
        }
    }
}
