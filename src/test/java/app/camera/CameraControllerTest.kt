/*
 * Registers two cameras with Robolectric's CameraManager, runs CameraController on its own thread,
 * and waits for the callback to report the chosen camera, size and flash. The latch ends the wait
 * on either onFlashChanged or onError, so a failed open does not hang the test.
 */
package app.camera

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import filter.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraControllerTest {

    @Test
    fun opensTheCameraFacingAsAskedAtTheClosestFourByThreeSize() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted before the controller runs, so the open is not refused.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The back camera offers only 1280x960 and has flash; the front camera offers three sizes
        // and, as cameraCharacteristics sets it, no flash.
        shadowOf(manager).addCamera("0", cameraCharacteristics(CameraCharacteristics.LENS_FACING_BACK, Size(1280, 960)))
        shadowOf(manager).addCamera(
            "1", cameraCharacteristics(CameraCharacteristics.LENS_FACING_FRONT, Size(1920, 1080), Size(640, 480), Size(1440, 1080))
        )

        val opened = CountDownLatch(1)
        var cameraId: String? = null
        var size: Size? = null
        var flash: Boolean? = null
        val callback = object : CameraCallback {
            override fun onCameraOpened() {}
            override fun onCameraIdSelected(id: String) { cameraId = id }
            override fun onSizeSelected(selected: Size) { size = selected }
            override fun onFlashChanged(available: Boolean) { flash = available; opened.countDown() }
            override fun onCameraClosed() {}
            override fun onError(ex: Exception) { opened.countDown() }
            override fun onVideoFileReady() {}
            override fun onRecordStart() {}
        }
        var fitted: Size? = null
        val controller = CameraController(
            app, manager, CameraFacing.FRONT, callback, { fitted = it }, 1280, 960
        )
        // The texture is set before the thread starts, so a capture session can be created.
        controller.surfaceTexture = SurfaceTexture(1)
        Thread(controller, "CameraThread").start()

        // The device reports on the main thread.
        awaitUntil { opened.count == 0L }
        // Only 4:3 sizes count; 1440x1080 is the closest of them to 1280x960.
        assertEquals("1", cameraId)
        // 640x480 is the other 4:3 size. 1440x1080 differs from the 1280 target width by 160 px
        // against 640 px for 640x480, so it is chosen.
        assertEquals(Size(1440, 1080), size)
        // The fitted-size lambda receives the same size the callback reported.
        assertEquals(Size(1440, 1080), fitted)
        // false because only a back-facing camera is given flash.
        assertEquals(false, flash)
        assertTrue(controller.captureSession != null)

        controller.handler!!.sendEmptyMessage(2)
    }
}
