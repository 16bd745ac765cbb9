/*
 * Switches the scan state's flash mode and saves the chosen value under the flash_mode preference
 * key.
 */
package app.scan.viewmodel

import analytics.AppPrefs
import analytics.OnceGate
import state.ScanState

object FlashModeToggler : (ScanState) -> Unit {
    override fun invoke(scanState: ScanState) {
        val delayState = scanState.delayState
        val nextFlashMode: Int
        val currentFlashMode: Int = delayState.flashMode.value
        // Only 2 goes to 1; any other value, whether 1 or 0, goes to 2.
        if (currentFlashMode == 2) {
            nextFlashMode = 1
        } else {
            nextFlashMode = 2
        }
        delayState.flashMode = OnceGate(nextFlashMode)
        val editor = AppPrefs.preferences.edit()
        editor.putInt("flash_mode", nextFlashMode)
        editor.apply()
    }
}
