/*
 * On LoadingState.HIDE, hides the loading area and collapses the control panel. Any other state
 * shows the loading area and leaves the panel as it is.
 */
package com.master.timewarp.view.scan

import analytics.hide
import analytics.show
import state.LoadingState

class LoadingAreaObserver(
    private val owner: CameraControlFragment
) : (LoadingState) -> Unit {
    override fun invoke(status: LoadingState) = with(owner) {
        when (status) {

            LoadingState.HIDE -> {
                binding.loadingArea.hide()
                collapseControlPanel()
            }

            else -> binding.loadingArea.show()
        }
    }
}
