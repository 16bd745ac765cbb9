package app.scan.viewmodel

import analytics.OnceGate
import state.ScanMode
import state.ScanState

internal object SetModeSecondAction : (ScanState) -> Unit {

    override fun invoke(state: ScanState) {
        // Each call stores a new OnceGate holding ScanMode.Second.
        state.mode = OnceGate(ScanMode.Second)
    }
}
