package app.ui.action

import analytics.OnceGate
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.master.timewarp.App
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.view.gallery.detail.GalleryDetailActivity
import com.master.timewarp.view.gallery.detail.GalleryDetailEvent
import com.master.timewarp.view.gallery.detail.GalleryDetailViewModel
import app.ui.useThisTestsFilesDir
import filter.AppDirs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The gallery detail's share screen, which its host opens on a ShowDetail event (no control of the app posts
 * that event, so the test does).
 */
@RunWith(RobolectricTestRunner::class)
class GalleryShareTest {
    @Test
    fun shareToAnAppSendsTheGalleryVideoToIt() {
        useThisTestsFilesDir()
        val video = VideoResult(duration = 3000L, url = File(AppDirs.getVideoDir(), "final_3.mp4").apply { writeText("saved") }.absolutePath)
        val controller = Robolectric.buildActivity(
            GalleryDetailActivity::class.java, Intent(App.instance, GalleryDetailActivity::class.java).putExtra("video_result", video)
        ).setup()
        val activity = controller.get()
        ViewModelProvider(activity)[GalleryDetailViewModel::class.java].event.postValue(OnceGate(GalleryDetailEvent.ShowDetail(video)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val share = activity.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().single()

        share.binding.btShareFacebook.performClick()
        val sent = shadowOf(App.instance).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.facebook.katana", sent.`package`)
        val stream = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("saved", App.instance.contentResolver.openInputStream(stream)!!.reader().readText())
        controller.pause().stop().destroy()
    }
}
