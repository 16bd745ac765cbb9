package app.scan.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase

class LatestVideoViewModel : ViewModel() {
    init {
        // Maps the result list to its first item, or to null when the list is empty.
        RoomDatabase.getDatabase(App.instance).videoResultDao().getAll().map { it.firstOrNull() }
    }
}
