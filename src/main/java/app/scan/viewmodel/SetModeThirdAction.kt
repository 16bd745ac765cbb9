package app.scan.viewmodel

import analytics.OnceGate
import state.Screen
import state.ScanState

internal object SetModeThirdAction : (ScanState) -> Unit {

    override fun invoke(state: ScanState) {
        // Each call stores a new OnceGate holding Screen.CreatingResult.
        state.screenState = OnceGate(Screen.CreatingResult)
    }
}
