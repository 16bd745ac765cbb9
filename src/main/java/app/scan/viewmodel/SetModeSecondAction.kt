package app.scan.viewmodel

import analytics.OnceGate
import state.Screen
import state.ScanState

internal object SetModeSecondAction : (ScanState) -> Unit {

    override fun invoke(state: ScanState) {
        // Each call stores a new OnceGate holding Screen.Filter.
        state.screenState = OnceGate(Screen.Filter)
    }
}
