/*
 * Seeds the Room video table with two results and drives GalleryViewModel through a tap, first
 * outside and then inside selection mode. It then deletes the selection and expects one video
 * left, an empty selection and selection mode off. waitFor runs the main looper between reads so
 * LiveData updates arrive.
 */
package gallery

import android.app.Application
import android.os.Looper
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.view.gallery.GalleryEvent
import com.master.timewarp.view.gallery.GalleryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GallerySelectionTest {
    /**
     * Makes up to 100 tries, 50 ms apart (about 5 s), before failing. A null read never reaches
     * done and counts as not ready.
     */
    private fun <T> waitFor(read: () -> T?, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { if (done(it)) return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun selectedVideosAreDeletedAndSelectionEnds() {
        val app = RuntimeEnvironment.getApplication()
        val dao = RoomDatabase.getDatabase(app).videoResultDao()
        // Clearing the table first means the counts of 2 and then 1 reflect only these two rows.
        dao.deleteAll()
        dao.insert(VideoResult(url = "/videos/a.mp4", duration = 3000L))
        dao.insert(VideoResult(url = "/videos/b.mp4", duration = 5000L))
        val viewModel = GalleryViewModel(app)
        // An observer is attached so that videoItems is active and its value gets filled.
        viewModel.videoItems.observeForever { }
        val items = waitFor({ viewModel.videoItems.value }) { it.size == 2 }

        // Outside selection mode a tap opens the video; in selection mode it selects it.
        viewModel.toggleVideoSelection(items.first { it.result.url == "/videos/a.mp4" })
        // With selection mode off, the tap is expected to post a VideoClicked event instead of
        // selecting.
        waitFor({ viewModel.eventsView.value }) { it.value is GalleryEvent.VideoClicked }
        viewModel.selectionMode.value = true
        viewModel.toggleVideoSelection(items.first { it.result.url == "/videos/a.mp4" })
        waitFor({ viewModel.selectionStateView.value }) { it.hasSelectedItem }

        // After the deletion, the list is polled down to one item, and the selection is expected
        // to empty with selection mode turned off.
        runBlocking { DeleteSelectedVideoAction(viewModel).execute() }
        val left = waitFor({ viewModel.videoItems.value }) { it.size == 1 }
        assertEquals("/videos/b.mp4", left.single().result.url)
        waitFor({ viewModel.selectionStateView.value }) { !it.hasSelectedItem }
        assertFalse(viewModel.selectionMode.value!!)
    }
}
