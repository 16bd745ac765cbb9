package com.master.timewarp.database.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.TypeConverters
import app.converter.Converters
import app.storage.ResourceDao
import app.storage.VideoResultDao
import com.master.timewarp.entity.FileResource
import com.master.timewarp.entity.VideoResult

/**
 * The app's database: downloaded resources and saved results. One instance per process.
 */
@Database(entities = [FileResource::class, VideoResult::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class RoomDatabase : androidx.room.RoomDatabase() {
    abstract fun fileResourceDao(): ResourceDao

    abstract fun videoResultDao(): VideoResultDao

    companion object {
        @Volatile
        private var instance: RoomDatabase? = null

        fun getDatabase(context: Context): RoomDatabase = instance ?: synchronized(this) {
            // Network and download callbacks read and write resources on the main thread.
            instance ?: Room.databaseBuilder(context.applicationContext, RoomDatabase::class.java, "timewarp_database")
                .allowMainThreadQueries()
                .build().also { instance = it }
        }
    }
}
