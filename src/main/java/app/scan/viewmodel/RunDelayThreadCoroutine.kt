/*
 * Counts down the scan delay one second at a time on progress, then posts -1 and runs onFinished.
 */
package app.scan.viewmodel

import com.master.timewarp.view.scan.GPUViewModel
import kotlinx.coroutines.delay

internal class RunDelayThreadCoroutine(private val viewModel: GPUViewModel, private val onFinished: () -> Unit) {

    suspend operator fun invoke() {
        val scanState = viewModel.scanState.value
        // A count of 3 gives 3000 ms, so progress receives 3000, 2000, 1000 and then -1; a count
        // of zero posts only -1.
        var left = scanState!!.delayState.count.value * 1000L
        while (left > 0) {
            viewModel.progress.postValue(left.toInt())
            left -= 1000
            delay(1000)
        }
        viewModel.progress.postValue(-1)
        onFinished()
    }
}
