package app.scan.viewmodel

import analytics.OnceGate
import state.ScanMode
import state.ScanState

internal object SetModeThirdAction : (ScanState) -> Unit {

    override fun invoke(state: ScanState) {
        // Each call stores a new OnceGate holding ScanMode.Third.
        state.mode = OnceGate(ScanMode.Third)
    }
}
