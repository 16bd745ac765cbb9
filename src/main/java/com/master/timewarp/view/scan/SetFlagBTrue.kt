/*
 * Gives a request event a stop filter by assigning it a new OnceGate holding true.
 */
package com.master.timewarp.view.scan

import analytics.OnceGate

object StopRecording : (CameraControlFragment.RequestEvent) -> Unit {
    override fun invoke(requestEvent: CameraControlFragment.RequestEvent) {
        requestEvent.stopFilter = OnceGate(true)
    }
}
