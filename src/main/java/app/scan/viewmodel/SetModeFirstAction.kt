package app.scan.viewmodel

import analytics.OnceGate
import state.Screen
import state.ScanState

internal object SetModeFirstAction : (ScanState) -> Unit {

    override fun invoke(state: ScanState) {
        // Each call stores a new OnceGate holding Screen.CameraControl.
        state.screenState = OnceGate(Screen.CameraControl)
    }
}
