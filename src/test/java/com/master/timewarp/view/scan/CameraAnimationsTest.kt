/*
 * Plays camera-screen animations by advancing the Robolectric main looper's clock and checks where
 * views end up. One test covers the record-length highlight sliding under a tapped option; the
 * others cover the emoji overlays scaling during and after a scan. scanWith sets up one free scan,
 * a front camera and an overlay theme, opens GPUCameraActivity from ScanLauncher's intent, and
 * makes the preview-surface call itself. It then waits for the panel to open and starts the scan.
 * stepUntil then advances one task at a time, and tearDown closes the activity and removes the
 * stored free-use count.
 */
package com.master.timewarp.view.scan

import analytics.AppPrefs
import android.Manifest
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.camera.cameraCharacteristics
import app.camera.launchCamera
import app.overlay.EmojiTheme
import app.scan.viewmodel.ScanLauncher
import com.mycartooncharacter.princess.prince.R
import filter.LocalData
import filter.awaitUntil
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import overlay.EmojiOverlayView
import overlay.WordEmojiOverlay
import state.PanelState

/** The camera screen's animations that the first commit plays through its copies of two animation libraries. */
@RunWith(RobolectricTestRunner::class)
class CameraAnimationsTest {
    /**
     * The same data store key as the app's free-use count, written and removed directly by the
     * test.
     */
    private val freeUses = intPreferencesKey("free_use_remain")
    /**
     * Kept so tearDown can close whichever activity a test opened; it stays null when none was
     * opened.
     */
    private var controller: ActivityController<GPUCameraActivity>? = null

    private fun play(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Horizontal centre in the parent's coordinates; x includes the view's translation.
     */
    private fun View.centreX() = x + width / 2f

    @After
    fun tearDown() {
        // Does nothing when no activity was opened.
        controller?.pause()?.stop()?.destroy()
        runBlocking { LocalData.dataStore.edit { it.remove(freeUses) } }
    }

    @Test
    fun tappingARecordLengthSlidesTheHighlightOntoIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val camera = launchCamera().also { controller = it }.get()
        // Lets the screen's first layout and posted work run before the control fragment is read.
        play(100)
        val control = camera.supportFragmentManager.findFragmentById(R.id.frame_control) as CameraControlFragment
        val options = control.binding.timeOption.binding

        options.bt45.performClick()
        play(400)
        // Within half a pixel: after 400 ms the slide has ended with the highlight centred under
        // the 45 option.
        assertEquals(options.bt45.centreX(), options.bgImage.centreX(), 0.5f)
    }

    /** Opens the camera with [theme]'s overlay (as a saved result of that theme does) and starts a free scan. */
    private fun scanWith(theme: EmojiTheme): View {
        // Exactly one free use, so the scan can start.
        runBlocking { LocalData.dataStore.edit { it[freeUses] = 1 } }
        // The data store write reaches freeUseRemain asynchronously, so the test waits until it
        // reads 1.
        awaitUntil { LocalData.freeUseRemain.value == 1 }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Camera "1" faces front and offers 1280x960 for the screen to open.
        shadowOf(manager).addCamera("1", cameraCharacteristics(CameraCharacteristics.LENS_FACING_FRONT, Size(1280, 960)))
        AppPrefs.preferences.edit().putBoolean("to_camera_first", false).commit()
        ScanLauncher.launch(app, overlayType = theme)
        val camera = Robolectric.buildActivity(GPUCameraActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            .also { controller = it }.get()
        // Runs the tasks due now without moving the looper's clock.
        play(0)
        // No GL thread runs here, so the test makes the surface-created call the recorder waits
        // for.
        camera.cameraRecorder!!.renderer!!.listener.onSurfaceCreated(SurfaceTexture(1))
        awaitUntil { camera.cameraViewModel.scanState.value!!.panelState.value == PanelState.OPENED }
        val control = camera.supportFragmentManager.findFragmentById(R.id.frame_control) as CameraControlFragment
        control.binding.btStartFilter.performClick()
        // The overlay is the first child of the preview's first child, and the caller casts it to
        // the view type of its theme.
        return (camera.binding.previewFilter.getChildAt(0) as ViewGroup).getChildAt(0)
    }

    /**
     * Runs the main looper one task at a time until [done] holds, so that no state in between is passed over; while
     * it has nothing to run, time goes on for the other threads.
     */
    private fun stepUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // A wall-clock deadline of 30 s, because background threads run in real time and not on
        // the looper's clock.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Duration.ZERO means nothing is queued, so 10 ms of looper time pass and the thread
            // sleeps 5 ms to let other threads post; otherwise exactly one task runs.
            if (looper.nextScheduledTaskTime == Duration.ZERO) play(10).also { Thread.sleep(5) } else looper.runOneTask()
        }
    }

    @Test
    fun leavingTheCameraWhileAnEmojiIsPickedBringsItBackToSize() {
        val circle = scanWith(EmojiTheme.CIRCLE) as EmojiOverlayView
        val emojis = circle.binding.emojiContainer.children.toList()
        // The spin ends on one emoji, which grows to 2.5 and stays so for a while.
        stepUntil { emojis.any { it.scaleX == 2.5f && it.scaleY == 2.5f } }

        // Pausing while the emoji is enlarged; 400 ms later every emoji is back at scale 1, and
        // List(8) also requires exactly eight emojis.
        controller!!.pause()
        play(400)
        assertEquals(List(8) { 1f }, emojis.map { it.scaleX })
        assertEquals(List(8) { 1f }, emojis.map { it.scaleY })
    }

    @Test
    fun theWordOverlayShrinksAwayWhenItsShowEnds() {
        val word = scanWith(EmojiTheme.WORD) as WordEmojiOverlay
        // The container is at full size before the show.
        assertEquals(1f, word.binding.emojiContainer.scaleX)
        // Each picked emoji is shown in turn, then the overlay finishes.
        stepUntil { word.binding.emojiContainer.scaleX == 0f }
        with(word.binding) {
            // The emoji container and the sound text both end at zero scale on both axes.
            assertEquals(listOf(0f, 0f, 0f, 0f), listOf(emojiContainer.scaleX, emojiContainer.scaleY, tvSound.scaleX, tvSound.scaleY))
        }
    }
}
