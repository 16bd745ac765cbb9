/*
 * Flips the delay state's camera facing between FRONT and BACK and saves the new facing's value
 * under the "facing" preference key. Any facing that is not the FRONT instance becomes FRONT.
 */
package app.scan.viewmodel

import analytics.OnceGate
import analytics.AppPrefs
import app.camera.CameraFacing
import state.ScanState

internal object SwitchFacingAction : (ScanState) -> Unit {

    override fun invoke(scanState: ScanState) {
        val delayState = scanState.delayState
        val facing = delayState.facing.value
        val newFacing = if (facing === CameraFacing.FRONT) CameraFacing.BACK else CameraFacing.FRONT
        delayState.facing = OnceGate(newFacing)
        AppPrefs.preferences.edit().putInt(
            "facing",
            newFacing.value
        ).apply()
    }
}
