/*
 * Marks the view model as detecting, then passes SetStartStateAction to scanState.consumeValue.
 * That action sets the timer state to a new OnceGate holding TimerState.START, and isDetecting is
 * set before the action is handed over.
 */
package app.scan.viewmodel

import analytics.OnceGate
import analytics.consumeValue
import app.overlay.TimerState
import com.master.timewarp.view.scan.GPUViewModel
import state.ScanState

internal class StartFilterCoroutine(private val viewModel: GPUViewModel) {

    suspend operator fun invoke() {
        viewModel.run {
            isDetecting = true
            scanState.consumeValue(
                SetStartStateAction
            )
        }
    }

    private object SetStartStateAction : (ScanState) -> Unit {

        override fun invoke(scanState: ScanState) {
            scanState.timerState = OnceGate(TimerState.START)
        }
    }
}
