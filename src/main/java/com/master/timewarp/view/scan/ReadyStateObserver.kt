/*
 * Shows the camera controls when readiness becomes true. A false value is ignored and hides
 * nothing.
 */
package com.master.timewarp.view.scan

class ReadyStateObserver(
    private val owner: CameraControlFragment
) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) = with(owner) {
        if (isReady) {
            showCameraControls()
        }
    }
}
