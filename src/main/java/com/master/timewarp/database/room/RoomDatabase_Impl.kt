/*
 * Supplies the concrete database behind RoomDatabase. It builds the SQLite open helper, whose
 * delegate creates, drops and checks the two tables, hands out one DAO of each kind, and clears
 * both tables in one transaction. Room calls createOpenHelper while the database is built. On
 * open, the delegate stores the connection and starts the invalidation tracker, which watches the
 * same two table names. The identity hash inserted on create is the one passed to RoomOpenHelper,
 * so a database made here passes the hash check on later opens.
 */
package com.master.timewarp.database.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.storage.ResourceDao
import app.storage.ResourceDaoImpl
import app.storage.VideoResultDao
import app.storage.VideoResultDaoImpl

/**
 * What Room's annotation processor would generate for [RoomDatabase]: schema, open helper and DAOs.
 */
class RoomDatabase_Impl : RoomDatabase() {
    /**
     * Each DAO is built on first use and then kept, so every call to fileResourceDao or
     * videoResultDao returns the same object.
     */
    private val resourceDao by lazy { ResourceDaoImpl(this) }
    private val videoResultDao by lazy { VideoResultDaoImpl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 here matches the version in the @Database annotation on RoomDatabase.
        val openHelperCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Resources are keyed by a text id; in video_result the id is assigned by SQLite,
                // and url is the only column that may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `resource` (`id` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createAt` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `url` TEXT, `filter` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 holds the identity hash, and INSERT OR REPLACE keeps it to that one row
                // even if creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `resource`")
                db.execSQL("DROP TABLE IF EXISTS `video_result`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stores the open connection on the database first, then sets up change tracking
                // on that same connection.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                for (table in listOf("resource", "video_result")) {
                    // A missing table reads back with no columns, so this fails validation; the
                    // columns of an existing table are not compared.
                    if (TableInfo.read(db, table).columns.isEmpty()) {
                        return RoomOpenHelper.ValidationResult(false, "$table is missing")
                    }
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelperCallback)
                .build()
        )
    }

    /**
     * No views or shadow tables are mapped, so both maps are empty and observers can watch only
     * resource and video_result.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), "resource", "video_result")

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // Both deletes share one transaction: if either throws, endTransaction runs without
        // setTransactionSuccessful and neither table is emptied.
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `resource`")
            db.execSQL("DELETE FROM `video_result`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    override fun fileResourceDao(): ResourceDao = resourceDao

    override fun videoResultDao(): VideoResultDao = videoResultDao

    private companion object {
        /**
         * Written into room_master_table on create and passed to RoomOpenHelper as both hashes, so
         * the stored and expected values agree.
         */
        const val IDENTITY_HASH = "timewarp-resource-video_result-1"
    }
}
