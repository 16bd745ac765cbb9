package app.scan.viewmodel

import android.Manifest
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.camera.ShadowMediaFile
import app.camera.cameraCharacteristics
import app.camera.launchCamera
import app.dialogs.DeleteConfirmDialog
import app.overlay.TimerState
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.view.preview.PreviewActivity
import com.master.timewarp.view.scan.CameraControlFragment
import com.master.timewarp.view.scan.GPUCameraActivity
import filter.LocalData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.LocalApiServer
import state.PanelState
import java.io.File
import java.time.Duration

/**
 * A one-second scan recorded on the camera screen (Robolectric camera device, the test playing the GL thread's
 * surface-created call), then the "Generating" screen. The recording stand-in leaves a plain clip at the muxer's
 * path and this machine's ffmpeg adds the watermark.
 */
@RunWith(RobolectricTestRunner::class)
class CreatingResultTest {
    private val freeUses = intPreferencesKey("free_use_remain")
    private val timeRecord = intPreferencesKey("time_record")
    private var controller: ActivityController<GPUCameraActivity>? = null
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper on, in steps of its own clock, until [done] holds (background threads report too). */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("1", cameraCharacteristics(CameraCharacteristics.LENS_FACING_FRONT, Size(1280, 960)))
        // One free scan left, and scans that record for one second.
        runBlocking { LocalData.dataStore.edit { it[freeUses] = 1; it[timeRecord] = 1 } }
        waitFor("the stored scan settings") { LocalData.freeUseRemain.value == 1 && LocalData.getTimeRecord() == 1 }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        runBlocking { LocalData.dataStore.edit { it.remove(freeUses); it.remove(timeRecord) } }
    }

    /**
     * Opens the camera as the app does, records a scan (once the song button names [sound], where one is given)
     * and waits for the "Generating" screen.
     */
    private fun recordAScan(sound: String? = null): GPUCameraActivity {
        val activity = launchCamera().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.cameraRecorder!!.renderer!!.listener.onSurfaceCreated(SurfaceTexture(1))
        waitFor("the camera to open") { activity.cameraViewModel.scanState.value!!.panelState.value == PanelState.OPENED }
        if (sound != null) waitFor("the sound $sound") { (activity.screen() as CameraControlFragment).binding.tvSongName.text == sound }
        (activity.screen() as CameraControlFragment).binding.btStartFilter.performClick()
        waitFor("the scan to start") { activity.cameraViewModel.scanState.value!!.timerState.value == TimerState.START }
        waitFor("the generating screen") { activity.screen() is CreatingResultVideoFragment }
        return activity
    }

    private fun GPUCameraActivity.screen() = supportFragmentManager.findFragmentById(binding.frameControl.id)

    @Test
    fun aRecordedScanGoesThroughTheGeneratingScreenToThePreview() {
        val activity = recordAScan()
        // The result is published as the watermark step ends, or after the screen's progress if that is still running.
        waitFor("the preview to open") { shadowOf(app).peekNextStartedActivity() != null }
        val preview = shadowOf(app).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, preview.component?.className)
        val (watermarked, plain) = listOf("watermark_result", "no_watermark_result")
            .map { File(preview.getParcelableExtra<VideoResult>(it)!!.url).readBytes() }
        // Both are MP4 files; the free user's copy carries the logo, so it differs from the plain one.
        for (video in listOf(watermarked, plain)) assertEquals("ftyp", String(video, 4, 4))
        assertFalse(watermarked.contentEquals(plain))
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(shadows = [ShadowMediaFile::class])
    fun aScanWithTheDefaultSoundHasItInTheResult() {
        LocalApiServer.startForApp()
        // The first of the server's sounds is chosen; the camera records no sound while it plays.
        recordAScan(sound = "Sunny")
        waitFor("the preview to open") { shadowOf(app).peekNextStartedActivity() != null }
        val result = shadowOf(app).nextStartedActivity.getParcelableExtra<VideoResult>("watermark_result")!!.url
        val streams = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", result)
            .start().inputStream.bufferedReader().readLines()
        assertEquals(listOf("video", "audio"), streams)
    }

    @Test
    fun discardingOnTheGeneratingScreenReturnsToTheCamera() {
        val activity = recordAScan()
        (activity.screen() as CreatingResultVideoFragment).binding.btBack.performClick()
        waitFor("the discard question") { activity.screen()!!.childFragmentManager.fragments.any { it is DeleteConfirmDialog } }
        val dialog = activity.screen()!!.childFragmentManager.fragments.filterIsInstance<DeleteConfirmDialog>().single()
        dialog.binding.btDiscard.performClick()
        waitFor("the camera controls") { activity.screen() is CameraControlFragment }
        // The discarded recording is no longer waiting to be exported.
        assertFalse(activity.cameraViewModel.needsExport)
    }
}
