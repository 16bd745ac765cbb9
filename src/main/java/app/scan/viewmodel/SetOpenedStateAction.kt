/*
 * Replaces the scan state's panel state with a new OnceGate holding PanelState.OPENED.
 */
package app.scan.viewmodel

import analytics.OnceGate
import state.PanelState
import state.ScanState

internal object SetOpenedStateAction : (ScanState) -> Unit {

    override fun invoke(state: ScanState) {
        state.panelState = OnceGate(PanelState.OPENED)
    }
}
