/*
 * Replaces a ScanState's count with a new OnceGate wrapping the given number.
 */
package com.master.timewarp.view.scan

import analytics.OnceGate
import state.ScanState

class SetCountValue(private val count: Int) : (ScanState) -> Unit {
    override fun invoke(scanState: ScanState) {
        scanState.count = OnceGate(count)
    }
}
