/*
 * Drives GPUCameraActivity through scans on Robolectric's camera service, with camera and
 * microphone granted and front camera "1" added before each test. No GL thread runs, so
 * awaitPreview makes the recorder's surface-created call itself and then polls until the scan
 * state's panel reaches OPENED. Free uses and record length are kept in a preferences data store
 * and read back through LocalData. setFreeUses writes a count and waits for it to arrive, and
 * tearDown removes both keys and closes the activity. waitFor is the common wait: it drains the
 * looper, checks the condition and sleeps 20 ms of real time, for up to 10 s.
 */
package com.master.timewarp.view.scan

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import android.util.Size
import app.camera.CameraFacing
import app.camera.cameraCharacteristics
import app.camera.launchCamera
import app.overlay.TimerState
import app.dialogs.RationaleDialog
import app.scan.OnGetFreeScanFragment
import app.scan.OutOfFreeScanFragment
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.premium.PremiumActivity
import filter.LocalData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplicationPackageManager
import server.LocalApiServer
import state.PanelState
import java.time.Duration

/**
 * The camera screen as the app opens it (ScanLauncher), over Robolectric's camera device; the test
 * plays the GL thread's part of telling the recorder that its preview texture exists.
 */
@RunWith(RobolectricTestRunner::class)
class CameraScanTest {
    /**
     * Keys with the names of the app's stored values, so tests can write and remove them directly.
     */
    private val freeUses = intPreferencesKey("free_use_remain")
    private val timeRecord = intPreferencesKey("time_record")
    /**
     * Kept so tearDown can close the activity a test opened; it stays null when none was opened.
     */
    private var controller: ActivityController<GPUCameraActivity>? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds, for background threads (camera, IO) to report. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // A real-time deadline, because camera and IO threads run on the wall clock.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            // Checked after each drain, so a condition that already holds returns without
            // sleeping.
            if (done()) return
            // On timeout the failure names what was awaited.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    private fun setFreeUses(count: Int) {
        runBlocking { LocalData.dataStore.edit { it[freeUses] = count } }
        // freeUseRemain sees the data store write only later, so the test waits for the new count.
        waitFor("free uses $count") { LocalData.freeUseRemain.value == count }
    }

    @Before
    fun device() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Runs before every test, so each starts with the same front camera; a test may add more,
        // such as back camera "0".
        shadowOf(manager).addCamera("1", cameraCharacteristics(CameraCharacteristics.LENS_FACING_FRONT, Size(1280, 960)))
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // Removes both keys so one test's count and record length do not carry into the next.
        runBlocking { LocalData.dataStore.edit { it.remove(freeUses); it.remove(timeRecord) } }
    }

    /** Opens the camera screen the way the app does and waits for its camera to open. */
    private fun openCamera(): GPUCameraActivity {
        val activity = launchCamera().also { controller = it }.get()
        idle()
        // The camera opens only once the preview surface exists, which awaitPreview provides.
        activity.awaitPreview()
        return activity
    }

    /** Plays the GL thread's surface-created call for the current recorder and waits for its camera to open. */
    private fun GPUCameraActivity.awaitPreview() {
        // Uses the current recorder, so it must be called again after a switch creates a new one.
        cameraRecorder!!.renderer!!.listener.onSurfaceCreated(SurfaceTexture(1))
        waitFor("the camera to open") { cameraViewModel.scanState.value!!.panelState.value == PanelState.OPENED }
    }

    private fun GPUCameraActivity.controls() =
        supportFragmentManager.findFragmentById(binding.frameControl.id) as CameraControlFragment

    private fun GPUCameraActivity.timerState() = cameraViewModel.scanState.value!!.timerState.value

    @Test
    fun aFreeUserWithAScanLeftStartsAScanAndSpendsIt() {
        setFreeUses(1)
        val activity = openCamera()
        val controls = activity.controls()
        // The stored count of 1 shows before any scan.
        assertEquals("1", controls.binding.tvFreeScanCount.text.toString())

        controls.binding.btStartFilter.performClick()
        idle()
        // The uiState flag is set right after the click; the timer reaches START later, through
        // other threads.
        assertTrue(activity.cameraViewModel.uiState.value!!.startFilter.value)
        waitFor("the scan to start") { activity.timerState() == TimerState.START }
        assertTrue(activity.cameraViewModel.isDetecting)
        // The count drops to 0 only after the scan has started.
        waitFor("the free scan to be spent") { controls.binding.tvFreeScanCount.text.toString() == "0" }
        assertTrue(activity.supportFragmentManager.fragments.none { it is OutOfFreeScanFragment })
    }

    @Test
    fun aFreeUserWithNoScanLeftGetsTheOutOfFreeScanDialog() {
        setFreeUses(0)
        val activity = openCamera()

        activity.controls().binding.btStartFilter.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<OutOfFreeScanFragment>().single()
        // With no uses left, the timer is FINISHED and no scan starts.
        assertEquals(TimerState.FINISHED, activity.timerState())
        assertFalse(activity.cameraViewModel.isStarted)

        // "Upgrade" opens the premium screen and gives no scan.
        dialog.binding.actionButton.performClick()
        idle()
        assertEquals("Upgrade", dialog.binding.actionButton.text.toString())
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // Clicking the button also dismisses the dialog.
        assertFalse(dialog.isAdded)
        // Upgrading gives no scan, so the count stays at 0.
        assertEquals(0, LocalData.freeUseRemain.value)
    }

    @Test
    fun watchingTheRewardedAdGivesAScan() {
        setFreeUses(0)
        // The home screen, under the camera, loads the rewarded ad while scans run low (BaseLoadRewardActivity).
        LocalApiServer.startForApp()
        // The home screen stays alive until the end of the test and is destroyed there, since
        // tearDown only closes the camera.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val activity = openCamera()
        activity.controls().binding.btGetMoreFreeScan.performClick()
        idle()
        // This dialog belongs to the control fragment's child manager, not the activity's.
        val dialog = activity.controls().childFragmentManager.fragments.filterIsInstance<OnGetFreeScanFragment>().single()
        assertEquals("Watch ads", dialog.binding.titleView.text.toString())
        dialog.binding.titleView.performClick()
        // The ad shows after its loading dialog and rewards the user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // After the ad, the dialog is gone and the added scan follows asynchronously.
        assertFalse(dialog.isAdded)
        waitFor("the scan for the ad") { LocalData.freeUseRemain.value == 1 }
        main.pause().stop().destroy()
    }

    @Test
    fun aRecordLengthOptionSetsTheScanLength() {
        val activity = openCamera()
        activity.controls().binding.timeOption.binding.bt60.performClick()
        // The choice is stored asynchronously, so the test polls until it reads 60.
        waitFor("the 60 s scan length") { LocalData.getTimeRecord() == 60 }
    }

    @Test
    fun aChosenDelayCountsDownBeforeRecordingStarts() {
        setFreeUses(1)
        val activity = openCamera()
        val controls = activity.controls()
        val countdown = ArrayList<Int>()
        // Records each progress value; values of -1 from before the countdown are dropped at the
        // check.
        activity.cameraViewModel.progress.observe(activity) { countdown += it }

        controls.binding.btDelay3s.performClick()
        idle()
        assertTrue(controls.binding.btDelay3s.isSelected)
        assertEquals("3s", controls.binding.tvDelayTime.text.toString())

        controls.binding.btStartFilter.performClick()
        waitFor("the countdown to show") { activity.binding.countdownText.visibility == View.VISIBLE }
        assertEquals("3", activity.binding.countdownText.text.toString())
        assertEquals(TimerState.DELAYING, activity.timerState())

        waitFor("the scan to start") { activity.timerState() == TimerState.START }
        assertEquals(View.GONE, activity.binding.countdownText.visibility)
        // Worked: a 3 s delay emits 3000, 2000 and 1000, then -1 when it ends; any leading -1
        // values from before the countdown are dropped.
        assertEquals(listOf(3000, 2000, 1000, -1), countdown.dropWhile { it == -1 })
    }

    @Test
    fun theSwitchButtonReopensTheCameraOnTheOtherSide() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Adds back camera "0", so there is another side to switch to.
        shadowOf(manager).addCamera("0", cameraCharacteristics(CameraCharacteristics.LENS_FACING_BACK, Size(1280, 960)))
        val activity = openCamera()
        // Kept so the new recorder can be told apart from this one by identity.
        val front = activity.cameraRecorder!!

        activity.controls().binding.btSwitchCam.performClick()
        // The front camera reports its close on its own thread; the screen then sets up a new recorder.
        waitFor("the camera to be set up again") { activity.cameraRecorder.let { it != null && it !== front } }
        // The new recorder needs its own surface call before its camera opens.
        activity.awaitPreview()
        assertEquals(CameraFacing.BACK, activity.cameraFacing)
        // The new recorder's handler opened camera "0", the back camera.
        assertEquals("0", activity.cameraRecorder!!.cameraHandler!!.controller.cameraId)
    }

    @Test
    fun aRefusedCameraPermissionShowsWhyItIsNeeded() {
        val app = RuntimeEnvironment.getApplication()
        // Only the camera is denied; the microphone stays granted from device().
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // The user has refused the camera before, so the system would explain it.
        (shadowOf(app.packageManager) as ShadowApplicationPackageManager)
            .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val activity = launchCamera().also { controller = it }.get()
        idle()
        // The user refuses the camera again in the system's dialog.
        val request = shadowOf(activity).lastRequestedPermission
        // Denies only the camera and grants everything else in the same request.
        val answers = request.requestedPermissions.map {
            if (it == Manifest.permission.CAMERA) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers.toIntArray())
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RationaleDialog>().single()
        // The rationale dialog names just the camera.
        assertEquals(listOf(Manifest.permission.CAMERA), dialog.permissions)
    }
}
