package app.scan.viewmodel

import analytics.OnceGate
import state.ScanMode
import state.ScanState

internal object SetModeFirstAction : (ScanState) -> Unit {

    override fun invoke(state: ScanState) {
        // Each call stores a new OnceGate holding ScanMode.First.
        state.mode = OnceGate(ScanMode.First)
    }
}
