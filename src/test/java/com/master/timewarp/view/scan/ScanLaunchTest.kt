/*
 * Drives the home screen's scan entry twice with camera and audio permissions granted. The first
 * tap must start the tutorial, and walking to its last page clears the first-camera flag in shared
 * preferences. A second tap on the same home fragment then goes straight to the camera. The flag
 * is the only state carried between the two taps, so tearDown removes every key this flow writes.
 * Main-looper idling after each click lets posted work and activity starts run before an intent is
 * read.
 */
package com.master.timewarp.view.scan

import analytics.AppPrefs
import android.Manifest
import android.content.Intent
import android.os.Looper
import com.master.timewarp.view.main.HomeFragment
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.scan.tutorial.ScanTutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import filter.awaitUntil

/** The home camera button goes through ScanLauncher: the scan tutorial the first time, the camera after. */
@RunWith(RobolectricTestRunner::class)
class ScanLaunchTest {
    /**
     * Advances the paused main looper's clock by the given seconds and runs every task due in that
     * span; the default of one second covers a single click.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @After
    fun tearDown() {
        // Clearing these keys puts the next test back on the first-scan path instead of inheriting
        // this run's flag and counters.
        AppPrefs.preferences.edit().remove("to_camera_first").remove("click_camera_count").commit()
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).edit().remove("count_open_cam").commit()
    }

    @Test
    fun firstScanWalksTheTutorialToTheCameraAndLaterScansOpenTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.binding.titleText.performClick()
        // Five seconds rather than one lets any delayed step before the launch run before the
        // started intent is read.
        idle(5)
        val toTutorial: Intent = shadowOf(main).nextStartedActivity
        assertEquals(ScanTutorialActivity::class.java.name, toTutorial.component?.className)

        val tutorial = Robolectric.buildActivity(ScanTutorialActivity::class.java, toTutorial).setup().get()
        idle()
        // Three next clicks move the pager from page 0 to page 3, the last page, as the assertion
        // after the loop checks.
        repeat(3) {
            tutorial.binding.nextButton.performClick()
            idle()
        }
        assertEquals(3, tutorial.binding.vpTutorial.currentItem)
        // The last page holds its button for two seconds (a timer on a background thread).
        awaitUntil { !tutorial.binding.nextButton.isEnabled }
        awaitUntil { tutorial.binding.nextButton.isEnabled }
        assertEquals("Got it!", tutorial.binding.nextButton.text.toString())
        tutorial.binding.nextButton.performClick()
        idle()
        // The default of true means this passes only if the tutorial actually wrote false for the
        // key.
        assertFalse(AppPrefs.preferences.getBoolean("to_camera_first", true))
        val toCamera = shadowOf(tutorial).nextStartedActivity
        assertEquals(GPUCameraActivity::class.java.name, toCamera.component?.className)
        assertEquals("home", toCamera.getStringExtra("from_where"))
        assertTrue(tutorial.isFinishing)

        // With the flag now false, the same home fragment's tap skips the tutorial and starts the
        // camera directly.
        home.binding.titleText.performClick()
        idle(5)
        assertEquals(GPUCameraActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
