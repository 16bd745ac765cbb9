/*
 * Function object that replaces a request event's display field with a fresh OnceGate holding
 * true.
 */
package com.master.timewarp.view.scan

import analytics.OnceGate

object EnableDisplayFlagUpdater : (CameraControlFragment.RequestEvent) -> Unit {
    override fun invoke(reducer: CameraControlFragment.RequestEvent) {
        reducer.display = OnceGate(true)
    }
}
