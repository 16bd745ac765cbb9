/*
 * Opens the camera screen and taps its filter button. It checks that the filter list, loaded
 * through FilterDataRepository from the local API server, lets a style be picked, ticked and
 * confirmed. The pick shows first in the camera's filterViewModel. After Done it shows in the
 * stored overlay type and in a new control fragment that names it. Waits on the list use
 * awaitUntil because rows arrive and redraw after background work. tearDown removes the two
 * preference keys the flow touches.
 */
package com.master.timewarp.view.scan

import analytics.AppPrefs
import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filter2.FilterFragment
import app.overlay.EmojiTheme
import app.camera.launchCamera
import com.master.timewarp.utils.SharePreferenceExt
import com.mycartooncharacter.princess.prince.R
import filter.row
import filter.FilterDataRepository
import filter.awaitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalApiServer

/** The camera's filter button opens the filter screen; a picked style becomes the camera's filter. */
@RunWith(RobolectricTestRunner::class)
class FilterScreenTest {
    @After
    fun tearDown() {
        // Removes both keys, including the overlay type that Done stores, so other tests open the
        // camera without it.
        AppPrefs.preferences.edit().remove("to_camera_first").remove("overlay_type").commit()
    }

    /** The first two rows, laid out. */
    private fun RecyclerView.rows(): List<View> = if ((adapter?.itemCount ?: 0) < 2) emptyList() else listOf(row(0), row(1))

    private fun View.name() = findViewById<TextView>(R.id.tv_filter_name).text.toString()

    @Test
    fun pickingAStyleAndDoneMakesItTheCameraFilter() {
        LocalApiServer.startForApp()
        // The repository's load runs to completion before the camera opens, so the filter screen
        // finds its data.
        FilterDataRepository.needTry = true
        runBlocking { FilterDataRepository.retryIfNeed() }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val cameraController = launchCamera()
        val camera = cameraController.get()
        shadowOf(Looper.getMainLooper()).idle()
        val control = camera.supportFragmentManager.findFragmentById(R.id.frame_control) as CameraControlFragment

        control.binding.btItemFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The filter screen takes the control fragment's place in the same container.
        val screen = camera.supportFragmentManager.findFragmentById(R.id.frame_control) as FilterFragment
        // Waits until the first two rows are laid out with these names, in this order.
        awaitUntil { screen.binding.rvFilter.rows().map { it.name() } == listOf("Message", "Boy friend") }
        val boyFriend = screen.binding.rvFilter.rows().single { it.name() == "Boy friend" }
        // Before the pick, this row shows no tick.
        assertFalse(boyFriend.findViewById<View>(R.id.iv_tick).isShown)
        boyFriend.performClick()
        awaitUntil { camera.filterViewModel.filterLiveData.value == EmojiTheme.CARTOON_BOY_FRIEND }
        // The list redraws with the tick on the picked row.
        awaitUntil { screen.binding.rvFilter.rows().single { it.name() == "Boy friend" }.findViewById<View>(R.id.iv_tick).isShown }

        screen.binding.btDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Done stores the chosen theme as the overlay type.
        assertEquals(EmojiTheme.CARTOON_BOY_FRIEND, SharePreferenceExt.getOverlayType())
        val back = camera.supportFragmentManager.findFragmentById(R.id.frame_control) as CameraControlFragment
        // Done brings back a new control fragment instance, not the earlier one.
        assertTrue(back !== control)
        awaitUntil { back.binding.tvFilterName.text.toString() == "Boy friend" }
        // Closing the camera takes its view model off the event bus.
        cameraController.pause().stop().destroy()
    }
}
