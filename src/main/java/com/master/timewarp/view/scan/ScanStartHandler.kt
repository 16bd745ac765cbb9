/*
 * Starts a scan when it receives true, but only if the user has purchased or the scan state's
 * count is above zero. Otherwise it posts a Cancelled export result wrapped in OnceGate to the
 * view model's effects.
 */
package com.master.timewarp.view.scan

import ads.PurchaseHelper
import analytics.OnceGate
import analytics.logDebugWithTag
import analytics.consumeValue
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import app.export.ExportResult
import filter.decreaseFreeUseRemaining
import filter.LocalData
import kotlinx.coroutines.launch
import app.scan.viewmodel.RunDelayThreadCoroutine
import app.scan.viewmodel.SetDelayingStateAction
import app.scan.viewmodel.StartFilterAction

class ScanStartHandler(private val activity: GPUCameraActivity) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        if (!ready) {
            return
        }
        val viewModel = activity.cameraViewModel
        val scanState = viewModel.scanState
        // The !! throws if scanState holds no value yet. With a count of 0 and no purchase, the
        // call falls through to the Cancelled post.
        if (scanState.value!!.count.value > 0 || PurchaseHelper.isPurchased()) {
            // Free users spend one of their remaining free uses
            if (!PurchaseHelper.isPurchased()) {
                logDebugWithTag("decreaseFreeUseRemaining", "checkfreeuseremaining")
                LocalData.launch { decreaseFreeUseRemaining() }
            }

            viewModel.isStarted = true
            val startFilter = StartFilterAction(viewModel)
            // Delaying state is set before the job launches, so observers see it before the delay
            // coroutine starts.
            scanState.consumeValue(SetDelayingStateAction)
            // The job runs on the IO dispatcher inside viewModelScope, so clearing the view model
            // cancels it. It is also kept in scanJob.
            viewModel.scanJob = viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = { RunDelayThreadCoroutine(viewModel, startFilter)() }
            )
            return
        }

        viewModel.effects.postValue(OnceGate(ExportResult.Cancelled))
    }
}
