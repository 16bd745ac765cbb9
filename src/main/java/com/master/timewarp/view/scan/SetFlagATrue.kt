/*
 * Gives a request event a start filter by assigning it a new OnceGate holding true.
 */
package com.master.timewarp.view.scan

import analytics.OnceGate

object StartRecording : (CameraControlFragment.RequestEvent) -> Unit {
    override fun invoke(requestEvent: CameraControlFragment.RequestEvent) {
        requestEvent.startFilter = OnceGate(true)
    }
}
