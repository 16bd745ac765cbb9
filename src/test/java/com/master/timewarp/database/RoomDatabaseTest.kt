/*
 * Tests the Room DAOs on the app's database. The video-result test inserts two rows and observes
 * getAll's LiveData until both arrive. It checks they come newest first with their fields intact,
 * then deletes one by id and waits for the list to shrink. The resource test checks that inserting
 * the same id again replaces the path and that an unknown id reads as null.
 */
package com.master.timewarp.database

import app.overlay.EmojiTheme
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.entity.FileResource
import com.master.timewarp.entity.VideoResult
import filter.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RoomDatabaseTest {
    /**
     * A getter, so each access goes through getDatabase again.
     */
    private val database get() = RoomDatabase.getDatabase(App.instance)

    @Test
    fun savedResultsReadBackNewestFirstAndDeleteById() {
        val dao = database.videoResultDao()
        // Emptying the table first makes the size check of 2 count only these rows.
        dao.deleteAll()
        dao.insert(VideoResult(createAt = Date(1000L), duration = 4500L, url = "/videos/a.mp4", filter = EmojiTheme.DISCO))
        dao.insert(VideoResult(createAt = Date(2000L), duration = 3000L, url = "/videos/b.mp4", filter = EmojiTheme.TWIN))
        val results = dao.getAll()
        var seen: List<VideoResult>? = null
        results.observeForever { seen = it }
        // The LiveData delivers from a background query, so the test waits for both rows instead
        // of reading at once.
        awaitUntil { seen?.size == 2 }
        // The row created at 2000 comes first: b is newest and a is oldest.
        val (newest, oldest) = seen!!
        assertEquals("/videos/b.mp4", newest.url)
        assertEquals(EmojiTheme.TWIN, newest.filter)
        assertEquals(Date(1000L), oldest.createAt)
        assertEquals(4500L, oldest.duration)

        dao.deleteById(newest.videoId)
        // The observed list updates after the delete, leaving only a.
        awaitUntil { seen?.map { it.url } == listOf("/videos/a.mp4") }
    }

    @Test
    fun resourceIsReplacedByIdAndMissingIdGivesNull() {
        val dao = database.fileResourceDao()
        dao.insert(FileResource("sticker-1", "/res/old.png"))
        dao.insert(FileResource("sticker-1", "/res/new.png"))
        // The second insert with the same id replaced the first, so its path is the one read back.
        assertEquals("/res/new.png", dao["sticker-1"]!!.path)
        assertNull(dao["no-such-id"])
    }
}
