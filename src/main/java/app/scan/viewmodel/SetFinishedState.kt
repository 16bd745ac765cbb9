/*
 * Sets a ScanState's timer to FINISHED, wrapped in a new OnceGate.
 */
package app.scan.viewmodel

import analytics.OnceGate
import app.overlay.TimerState
import state.ScanState

internal object SetFinishedState : (ScanState) -> Unit {
    override fun invoke(scanState: ScanState) {
        scanState.timerState = OnceGate(
            TimerState.FINISHED
        )
    }
}
