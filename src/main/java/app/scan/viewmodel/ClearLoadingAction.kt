package app.scan.viewmodel

import analytics.OnceGate
import state.LoadingState
import state.ScanState

/** Hides the camera control's loading area once capture is ready. */
internal object ClearLoadingAction : (ScanState) -> Unit {
    override fun invoke(state: ScanState) {
        state.loadingState = OnceGate(LoadingState.HIDE)
    }
}
