/*
 * Checks that a camera facing and flash mode changed through SwitchFacingAction and
 * FlashModeToggler carry over to a fresh ScanState. They pass through AppPrefs' shared
 * preferences.
 */
package state

import analytics.AppPrefs
import android.app.Application
import android.content.Context
import app.camera.CameraFacing
import app.scan.viewmodel.FlashModeToggler
import app.scan.viewmodel.SwitchFacingAction
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanStateTest {
    /**
     * Runs before each test to give AppPrefs the test application's preferences, since the plain
     * Application configured here does not set them up.
     */
    @Before
    fun preferences() {
        AppPrefs.preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("prox_share_preference", Context.MODE_PRIVATE)
    }

    @Test
    fun switchedCameraAndFlashAreKeptForTheNextCameraScreen() {
        val state = ScanState()
        // A fresh state starts on the front camera with flash mode 2.
        assertEquals(CameraFacing.FRONT, state.delayState.facing.value)
        assertEquals(2, state.delayState.flashMode.value)

        // Constructing each action is expected to apply it: facing goes to BACK and flash mode
        // goes from 2 to 1.
        SwitchFacingAction(state)
        FlashModeToggler(state)

        val next = ScanState()
        assertEquals(CameraFacing.BACK, next.delayState.facing.value)
        assertEquals(1, next.delayState.flashMode.value)
    }
}
