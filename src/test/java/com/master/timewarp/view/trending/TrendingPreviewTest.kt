/*
 * Drives the trending preview pager and the gallery detail screen with intents built by hand. The
 * preview receives a list of RemoteVideo under list_media and the video to open under media, and
 * must start on that video's index. The shared SwipeCounter decides when the camera dialog
 * appears, so the test resets it first. The gallery test seeds two results in Room and watches the
 * DAO's LiveData to learn the stored rows. It opens the detail screen on one of them and deletes
 * it through the delete sheet.
 */
package com.master.timewarp.view.trending

import android.content.Intent
import android.os.Looper
import analytics.AppPrefs
import app.dialogs.DeleteSheetDialog
import app.dialogs.PushToCameraDialog
import app.permissions.PreviewTrendingFragment
import app.ui.action.GalleryDetailFragment
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.view.gallery.detail.GalleryDetailActivity
import com.master.timewarp.view.trending.detail.PreviewTrendingActivity
import counter.SwipeCounter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import filter.awaitUntil

@RunWith(RobolectricTestRunner::class)
class TrendingPreviewTest {
    @Test
    fun pagerOpensOnTheChosenVideoAndOffersTheCameraOnTheThirdSwipe() {
        // SwipeCounter keeps its count across tests, so it is reset here to count swipes from this
        // test's first page change.
        SwipeCounter.count = 0
        // Ids run v1 to v5, so opening on videos[1] must put the pager at index 1.
        val videos = ArrayList((1..5).map { RemoteVideo(id = "v$it", name = "Video $it", url = "/videos/v$it.mp4") })
        val intent = Intent(App.instance, PreviewTrendingActivity::class.java)
            .putParcelableArrayListExtra("list_media", videos)
            .putExtra("media", videos[1])
        val activity = Robolectric.buildActivity(PreviewTrendingActivity::class.java, intent).setup().get()
        val pager = activity.binding.pager
        awaitUntil { pager.adapter!!.itemCount == 5 && pager.currentItem == 1 }
        fun offered() = activity.supportFragmentManager.fragments.any { it is PushToCameraDialog }
        // Moving from 1 to 2 and then to 3 is two swipes with no dialog yet; the move to 4 below
        // is the third, which brings the dialog.
        pager.currentItem = 2
        pager.currentItem = 3
        // A condition that is already true makes awaitUntil idle the main looper once, so any
        // dialog triggered by the first two swipes would show before it is checked absent.
        awaitUntil { true }
        assertFalse(offered())
        pager.currentItem = 4
        awaitUntil { offered() }
    }

    @Test
    fun closeAndBackLeaveThePreview() {
        fun open(): PreviewTrendingActivity {
            val videos = ArrayList((1..2).map { RemoteVideo(id = "v$it", name = "Video $it", url = "/videos/v$it.mp4") })
            val intent = Intent(App.instance, PreviewTrendingActivity::class.java)
                .putParcelableArrayListExtra("list_media", videos).putExtra("media", videos[0])
            val activity = Robolectric.buildActivity(PreviewTrendingActivity::class.java, intent).setup().get()
            // Waits until the page fragment is resumed, so its close button is bound before it is
            // clicked.
            awaitUntil { activity.supportFragmentManager.fragments.any { it is PreviewTrendingFragment && it.isResumed } }
            return activity
        }
        val closed = open()
        closed.supportFragmentManager.fragments.filterIsInstance<PreviewTrendingFragment>().first().binding.btClose.performClick()
        assertTrue(closed.isFinishing)
        val backed = open()
        // Back goes through the dispatcher, so whatever callback the activity or its page
        // registered handles it.
        backed.onBackPressedDispatcher.onBackPressed()
        assertTrue(backed.isFinishing)
    }

    @Test
    fun galleryDetailDeletesTheShownResult() {
        val dao = RoomDatabase.getDatabase(App.instance).videoResultDao()
        dao.deleteAll()
        dao.insert(VideoResult(url = "/videos/a.mp4", duration = 3000L))
        dao.insert(VideoResult(url = "/videos/b.mp4", duration = 5000L))
        var saved: List<VideoResult>? = null
        // A forever observer keeps saved equal to the table's latest contents, so the rows passed
        // on below are the stored ones, not the objects inserted.
        dao.getAll().observeForever { saved = it }
        awaitUntil { saved?.size == 2 }
        val shown = saved!!.first { it.url == "/videos/a.mp4" }
        val intent = Intent(App.instance, GalleryDetailActivity::class.java).putExtra("video_result", shown)
        val activity = Robolectric.buildActivity(GalleryDetailActivity::class.java, intent).setup().get()
        val pager = activity.binding.rootPager
        // The pager must open on the shown result's index within the stored list.
        awaitUntil { pager.adapter!!.itemCount == 2 && pager.currentItem == saved!!.indexOf(shown) }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<GalleryDetailFragment>()
            .first { it.requireArguments().getParcelable<VideoResult>("video_result") == shown }
        page.binding.deleteButton.performClick()
        awaitUntil { activity.supportFragmentManager.fragments.any { it is DeleteSheetDialog } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DeleteSheetDialog>().single()
        sheet.binding.btDelete.performClick()
        // After the delete, the observer must report only the other result.
        awaitUntil { saved?.size == 1 }
        assertEquals("/videos/b.mp4", saved!!.single().url)
        assertTrue(activity.isFinishing)
    }
}
