package app.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.view.preview.PreviewActivity
import filter.AppDirs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Robolectric gives each test its own files dir, while AppDirs and the file provider keep what they saw in the
 * first test that used them (statics): point the video dir at this test's, as the app's start would, and let the
 * file provider read its roots again.
 */
internal fun useThisTestsFilesDir() {
    val lazy = AppDirs.videoDir
    lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        .set(lazy, File(App.instance.filesDir, "video_dir").apply { mkdirs() })
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** The share screen that follows a saved result (a non-buyer's save, back from the premium screen). */
@RunWith(RobolectricTestRunner::class)
class ShareScreenTest {
    private lateinit var controller: ActivityController<PreviewActivity>
    private val dao = RoomDatabase.getDatabase(App.instance).videoResultDao()
    private lateinit var watermarked: File
    private lateinit var plain: File

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        dao.deleteAll()
    }

    private fun openShare(): ShareFragment {
        useThisTestsFilesDir()
        watermarked = File(AppDirs.getVideoDir(), "result_watermark_2.mp4")
        plain = File(AppDirs.getVideoDir(), "result_non_watermark_2.mp4")
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        watermarked.writeText("with logo")
        plain.writeText("without logo")
        val intent = Intent(App.instance, PreviewActivity::class.java)
            .putExtra("watermark_result", VideoResult(duration = 3000L, url = watermarked.absolutePath))
            .putExtra("no_watermark_result", VideoResult(duration = 3000L, url = plain.absolutePath))
        controller = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup()
        idle()
        val activity = controller.get()
        (activity.supportFragmentManager.findFragmentById(activity.binding.container.id) as ResultFragment)
            .binding.saveButton.performClick()
        idle()
        shadowOf(App.instance).nextStartedActivity // the premium screen
        controller.pause().resume()
        idle()
        return activity.supportFragmentManager.findFragmentById(activity.binding.container.id) as ShareFragment
    }

    @Test
    fun shareToAnAppSendsTheSavedVideoToIt() {
        val share = openShare()
        share.binding.btShareInstagram.performClick()
        val sent = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.instagram.android", sent.`package`)
        assertEquals("video/mp4", sent.type)
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The stream is the saved copy (a non-buyer's: with the logo), read through the app's file provider.
        val stream = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("with logo", App.instance.contentResolver.openInputStream(stream)!!.reader().readText())
    }

    @Test
    fun turningTheScreenKeepsTheShareScreen() {
        openShare()
        controller.recreate()
        idle()
        val activity = controller.get()
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.binding.container.id) is ShareFragment)
    }

    @Test
    fun finishDropsTheTemporaryResultsAndReopensTheCamera() {
        val share = openShare()
        share.binding.btFinish.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(watermarked.exists())
        assertFalse(plain.exists())
        assertTrue(File(controller.get().viewModel.saveResult!!.url).exists())
        // The scan screen opens again (its tutorial first if never seen).
        assertTrue(shadowOf(App.instance).nextStartedActivity.component!!.className.startsWith("com.master.timewarp.view.scan"))
        assertTrue(controller.get().isFinishing)
    }
}
