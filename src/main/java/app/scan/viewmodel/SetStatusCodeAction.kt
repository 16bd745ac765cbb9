/*
 * Stores a new OnceGate holding 2 as the delay state's flashMode.
 */
package app.scan.viewmodel

import analytics.OnceGate
import state.ScanState

internal object SetStatusCodeAction : (ScanState) -> Unit {

    override fun invoke(state: ScanState) {
        state.delayState.flashMode = OnceGate(2)
    }
}
