/*
 * Function object that replaces a request event's effect field with a fresh OnceGate holding true.
 */
package com.master.timewarp.view.scan

import analytics.OnceGate

object EnableEffectFlagUpdater : (CameraControlFragment.RequestEvent) -> Unit {
    override fun invoke(reducer: CameraControlFragment.RequestEvent) {
        reducer.effect = OnceGate(true)
    }
}
