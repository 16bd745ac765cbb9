package state

import analytics.AppPrefs
import analytics.OnceGate
import app.camera.CameraFacing
import app.overlay.TimerState

/**
 * State of the camera screen. Each part is a OnceGate, so every observer acts once on each new
 * value; the actions in app.scan.viewmodel replace the parts.
 */
class ScanState(
    var delayState: ScanDelayState = ScanDelayState(),
    var trending: OnceGate<Boolean> = OnceGate(false),
) {
    /** Free scans left. */
    var count: OnceGate<Int> = OnceGate(0)
    var timerState: OnceGate<TimerState> = OnceGate(TimerState.IDLE)
    var panelState: OnceGate<PanelState> = OnceGate(PanelState.CLOSE)
    var screenState: OnceGate<Screen> = OnceGate(Screen.CameraControl)
    var loadingState: OnceGate<LoadingState> = OnceGate(LoadingState.HIDE)
}

/**
 * Camera settings kept across launches: countdown seconds ("delay"), lens ("facing") and flash
 * mode ("flash_mode", 2 = off).
 */
class ScanDelayState {
    var count: OnceGate<Long> = OnceGate(AppPrefs.preferences.getInt("delay", 0).toLong())
    var facing: OnceGate<CameraFacing> = OnceGate(
        CameraFacing.values().firstOrNull { it.value == AppPrefs.preferences.getInt("facing", -1) }
            ?: CameraFacing.FRONT
    )
    var flashMode: OnceGate<Int> = OnceGate(AppPrefs.preferences.getInt("flash_mode", 2))
}
