/*
 * Sets the scan state's timer state to a new OnceGate wrapping TimerState.DELAYING.
 */
package app.scan.viewmodel

import analytics.OnceGate
import app.overlay.TimerState
import state.ScanState

internal object SetDelayingStateAction : (ScanState) -> Unit {

    override fun invoke(state: ScanState) {
        state.timerState = OnceGate(TimerState.DELAYING)
    }
}
