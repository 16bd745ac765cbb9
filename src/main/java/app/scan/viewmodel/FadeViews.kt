package app.scan.viewmodel

import analytics.OnceGate
import app.overlay.TimerState
import state.ScanState

/** Recording runs: the controls fade out while the timer state is RUNNING. */
internal object FadeViews : (ScanState) -> Unit {
    override fun invoke(state: ScanState) {
        state.timerState = OnceGate(TimerState.RUNNING)
    }
}
