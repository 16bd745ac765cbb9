/*
 * Sets a ScanState's timer to FINISHING, wrapped in a new OnceGate.
 */
package app.scan.viewmodel

import analytics.OnceGate
import app.overlay.TimerState
import state.ScanState

internal object SetFinishingState : (ScanState) -> Unit {
    override fun invoke(scanState: ScanState) {
        scanState.timerState = OnceGate(
            TimerState.FINISHING
        )
    }
}
