/*
 * Prepared statements on video_result for Room: an entity deletion adapter keyed on videoId, plus
 * shared statements that delete by id, update createAt by id, or delete every row. Parameters are
 * one-based, so the update takes createAt at index 1 and the id at index 2.
 */
package app.storage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.master.timewarp.entity.VideoResult

class VideoResultDeleteAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<VideoResult>(database) {
    override fun createQuery(): String = "DELETE FROM `video_result` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: VideoResult) {
        statement.bindLong(1, entity.videoId.toLong())
    }
}

class DeleteByIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM video_result WHERE id = ?"
}

class VideoResultUpdateStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "UPDATE video_result SET createAt = ? WHERE id = ?"
}

class DeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM video_result"
}
