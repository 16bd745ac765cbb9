/*
 * Runs song picking end to end against the local API server. The sound repository is made to load
 * again, and then the camera is launched. The add-song button in its control fragment starts the
 * sound list, and the list's top row is chosen and saved. The saved id lands in shared
 * preferences, and the camera's song label updates asynchronously, so the test waits for it.
 * tearDown removes the preference keys the flow writes.
 */
package com.master.timewarp.view.scan.sound

import analytics.AppPrefs
import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.camera.launchCamera
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.scan.CameraControlFragment
import com.mycartooncharacter.princess.prince.R
import filter.row
import filter.SoundRepository
import filter.awaitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalApiServer
import java.time.Duration

/** The camera's add-song button opens the sound list from the server; saving a sound hands it to the camera. */
@RunWith(RobolectricTestRunner::class)
class ChooseSoundTest {
    @After
    fun tearDown() {
        AppPrefs.preferences.edit().remove("to_camera_first").remove("chosen_sound_id").remove("overlay_type").commit()
    }

    @Test
    fun savingTheChosenSoundStoresItClosesTheListAndTheCameraShowsIt() {
        LocalApiServer.startForApp()
        // needTry is set before retryIfNeed is awaited, so the retry runs against the server
        // started just above and the list has data when the screen opens.
        SoundRepository.needTry = true
        runBlocking { SoundRepository.retryIfNeed() }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val cameraController = launchCamera()
        val camera = cameraController.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The control fragment sits in the camera activity's frame_control container; its binding
        // holds both the add-song button and the song name label read at the end.
        val control = camera.supportFragmentManager.findFragmentById(R.id.frame_control) as CameraControlFragment

        control.binding.btAddSong.performClick()
        val toSounds = shadowOf(camera).nextStartedActivity
        val soundsController = Robolectric.buildActivity(ChooseSoundActivity::class.java, toSounds).setup()
        val sounds = soundsController.get()
        val list = sounds.binding.rvSound
        // Locked sounds come first: the top row is the server's second sound, Night.
        awaitUntil { list.adapter!!.itemCount == 2 && list.row(0).findViewById<TextView>(R.id.tv_track_name).text.toString() == "Night" }
        list.row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sounds.binding.btSaveChosenSound.performClick()
        // One second of looper time lets the save run and the list activity begin finishing before
        // the stored id and finishing state are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("sound-night", SharePreferenceExt.getChosenSoundId())
        assertTrue(sounds.isFinishing)
        awaitUntil { control.binding.tvSongName.text.toString() == "Night" }
        // Closing both screens releases the player and takes the camera's view model off the event bus.
        soundsController.pause().stop().destroy()
        cameraController.pause().stop().destroy()
    }
}
