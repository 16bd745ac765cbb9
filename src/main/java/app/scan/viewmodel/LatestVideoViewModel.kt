/*
 * Exposes the first stored video result as LiveData by mapping the Room DAO's full list to its
 * first entry, or to null when the list is empty.
 */
package app.scan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.entity.VideoResult

class LatestVideoViewModel : ViewModel() {
    val latestVideo: LiveData<VideoResult?>

    init {
        latestVideo = RoomDatabase.getDatabase(App.instance).videoResultDao().getAll().map { it.firstOrNull() }
    }
}
