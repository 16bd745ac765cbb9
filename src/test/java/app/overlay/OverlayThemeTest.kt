package app.overlay

import android.Manifest
import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.camera.ShadowCameraFrame
import app.camera.cameraCharacteristics
import app.camera.cameraFrame
import app.camera.glFrame
import app.camera.launchCamera
import app.scan.viewmodel.CreatingResultVideoFragment
import com.master.timewarp.view.scan.CameraControlFragment
import com.master.timewarp.view.scan.GPUCameraActivity
import filter.LocalData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import overlay.EmojiOverlayView
import state.PanelState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraFrame::class])
class OverlayThemeTest {
    private val freeUses = intPreferencesKey("free_use_remain")
    private val timeRecord = intPreferencesKey("time_record")
    private var controller: ActivityController<GPUCameraActivity>? = null
    private val app get() = RuntimeEnvironment.getApplication()
    private val face = Rect(440, 280, 840, 680)

    private fun waitFor(what: String, timeoutMs: Long = 20_000, step: () -> Unit = {}, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            step()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("1", cameraCharacteristics(CameraCharacteristics.LENS_FACING_FRONT, Size(1280, 960)))
        runBlocking { LocalData.dataStore.edit { it[freeUses] = 1 } }
        waitFor("the stored scan settings") { LocalData.freeUseRemain.value == 1 }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        runBlocking { LocalData.dataStore.edit { it.remove(freeUses); it.remove(timeRecord) } }
    }

    private fun openCamera(theme: EmojiTheme): GPUCameraActivity {
        val activity = launchCamera(theme).also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.cameraRecorder!!.renderer!!.listener.onSurfaceCreated(SurfaceTexture(1))
        waitFor("the camera to open") { activity.cameraViewModel.scanState.value!!.panelState.value == PanelState.OPENED }
        return activity
    }

    private fun GPUCameraActivity.screen() = supportFragmentManager.findFragmentById(binding.frameControl.id)

    private fun GPUCameraActivity.record() {
        (screen() as CameraControlFragment).binding.btStartFilter.performClick()
        waitFor("the overlay to start") { binding.previewFilter.filtering }
    }

    @Test
    fun circle() {
        val activity = openCamera(EmojiTheme.CIRCLE)
        val states = ArrayList<TimerState>()
        activity.cameraViewModel.scanState.observe(activity) { states += it.timerState.value }
        activity.cameraFrame(face)
        println("filter " + activity.binding.previewFilter.width + "x" + activity.binding.previewFilter.height + " preview " + activity.binding.previewView.width + "x" + activity.binding.previewView.height)
        activity.record()
        var picks = 0
        waitFor("the four picks and the recording's end", 60_000, { if (activity.glFrame()) picks++ }) { activity.screen() is CreatingResultVideoFragment }
        val wheel = activity.binding.previewFilter.overlay as EmojiOverlayView
        val c = wheel.binding.emojiContainer
        println("picks $picks states $states container ${c.x},${c.y} ${c.width}x${c.height}")
        assertEquals(4, picks)
    }
}
