/*
 * Switches camera facing only when the value differs: it stores the new facing, stops the camera
 * and sets restartPending. Repeating the same facing does nothing.
 */
package com.master.timewarp.view.scan

import app.camera.CameraFacing

class PreviewSettingObserver(
    private val activity: GPUCameraActivity
) : (CameraFacing) -> Unit {
    override fun invoke(value: CameraFacing) {
        if (activity.cameraFacing != value) {
            activity.cameraFacing = value
            activity.stopCamera()
            activity.restartPending = true
        }
    }
}
