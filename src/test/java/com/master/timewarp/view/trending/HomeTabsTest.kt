/*
 * Checks the home tabs against the local API server and the Room database. The trending tests make
 * the remote video repository load again, pick groups through buttons in the group selector's
 * first row, and read the content list. One of them runs inside the real main activity so that the
 * start triggered by a row tap can be read. The gallery test seeds one saved result in Room and
 * switches the second trending fragment from its text holder to the gallery. It then clears the
 * gallery from the more pop-up and switches back. host() lets a fragment run alone in a bare
 * activity.
 */
package com.master.timewarp.view.trending

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.trending.EditTextHolder
import app.trending.TrendingFragment2
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.view.main.HomeFragment
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.trending.detail.PreviewTrendingActivity
import com.master.timewarp.view.gallery.GalleryMediaFragment
import com.master.timewarp.view.trending.trending_home.TrendingFragment
import com.mycartooncharacter.princess.prince.R
import filter.row
import filter.RemoteVideoRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalApiServer
import filter.awaitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    /**
     * An empty AppCompat activity, so a fragment under test runs without any of the app's own
     * activities around it.
     */
    class HostActivity : AppCompatActivity()

    private fun <F : androidx.fragment.app.Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        /**
         * commitNow attaches the fragment synchronously, so its view and binding exist when the
         * caller reads them.
         */
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun trendingTabShowsTheChosenGroupFromTheServer() {
        LocalApiServer.startForApp()
        RemoteVideoRepository.needTry = true
        // needTry before retryIfNeed makes the repository load from the server just started before
        // any fragment reads it.
        runBlocking { RemoteVideoRepository.retryIfNeed() }
        val fragment = host(TrendingFragment())
        val content = fragment.binding.rvContent
        // The default group, Trending, has no video on the server; Girlfriend has one shown video.
        awaitUntil { fragment.binding.loadingArea.visibility == View.GONE && content.adapter!!.itemCount == 0 }
        // row(0) lays the selector out first, so the first row's view holder exists to search for
        // the group button in.
        fragment.binding.rvGroupSelector.row(0).findViewById<View>(R.id.sixth_button).performClick()
        awaitUntil { content.adapter!!.itemCount == 1 }
        val title = content.row(0).findViewById<android.widget.TextView>(R.id.tv_name).text
        assertEquals("Trend A", title)
        assertEquals(View.GONE, fragment.binding.emptyArea.visibility)
        // Another group with rows binds the rows already shown again.
        fragment.binding.rvGroupSelector.row(0).findViewById<View>(R.id.fifth_button).performClick()
        // The list keeps a single row while its title changes, so the wait compares the text
        // rather than the count.
        awaitUntil { content.row(0).findViewById<android.widget.TextView>(R.id.tv_name).text == "Trend B" }
    }

    @Test
    fun aTapOnATrendingRowOpensItsPreview() {
        LocalApiServer.startForApp()
        RemoteVideoRepository.needTry = true
        runBlocking { RemoteVideoRepository.retryIfNeed() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val fragment = home.childFragmentManager.fragments.filterIsInstance<TrendingFragment>().single()
        awaitUntil { fragment.binding.loadingArea.visibility == View.GONE }
        fragment.binding.rvGroupSelector.row(0).findViewById<View>(R.id.sixth_button).performClick()
        awaitUntil { fragment.binding.rvContent.adapter!!.itemCount == 1 }
        // A finger on the middle of the row, where the user taps it.
        val row = fragment.binding.rvContent.row(0)
        // Real down and up events sharing one timestamp are dispatched instead of performClick, so
        // the row's own touch handling runs as it would for a finger.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            row.dispatchTouchEvent(MotionEvent.obtain(time, time, action, row.width / 2f, row.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The preview is started for a result, so it is read from the for-result queue.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PreviewTrendingActivity::class.java.name, started.component?.className)
        // The RemoteVideo passed under media must carry the tapped row's id.
        assertEquals("video-trend_a", started.getParcelableExtra<RemoteVideo>("media")!!.id)
    }

    @Test
    fun topTrendTabSwitchesToTheGalleryAndClearsIt() {
        val dao = RoomDatabase.getDatabase(App.instance).videoResultDao()
        // deleteAll runs first so the gallery shows exactly the one row inserted next, whatever
        // earlier tests saved.
        dao.deleteAll()
        dao.insert(VideoResult(url = "/videos/a.mp4", duration = 3000L))
        val fragment = host(TrendingFragment2())
        awaitUntil { fragment.childFragmentManager.findFragmentById(R.id.child_container) is EditTextHolder }
        fragment.binding.btGallery.performClick()
        awaitUntil { fragment.childFragmentManager.findFragmentById(R.id.child_container) is GalleryMediaFragment }
        val gallery = fragment.childFragmentManager.findFragmentById(R.id.child_container) as GalleryMediaFragment
        awaitUntil { gallery.binding.rvGallery.adapter!!.itemCount == 1 }
        // More opens the pop-up; its clear-all empties the gallery.
        fragment.binding.btMore.performClick()
        // After more opens the pop-up, a click on the toolbar area triggers clear-all.
        fragment.binding.toolbarArea.performClick()
        awaitUntil { gallery.binding.rvGallery.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, gallery.binding.llEmpty.visibility)
        fragment.binding.btTopTrend.performClick()
        awaitUntil { fragment.childFragmentManager.findFragmentById(R.id.child_container) is EditTextHolder }
        // Returning to top trend must also mark its button as selected.
        assertTrue(fragment.binding.btTopTrend.isSelected)
    }
}
