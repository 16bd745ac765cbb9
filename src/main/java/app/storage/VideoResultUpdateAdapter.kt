/*
 * Binds a VideoResult to an UPDATE of the video_result row whose id equals its videoId, converting
 * createAt and filter through the DAO's Converters and writing NULL for a null url or converted
 * filter.
 */
package app.storage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.entity.VideoResult

class VideoResultUpdateAdapter(
    private val dao: VideoResultDaoImpl,
    __db: RoomDatabase
) : EntityDeletionOrUpdateAdapter<VideoResult>(__db) {

    /**
     * OR ABORT stops this statement on a constraint conflict and backs out its own changes.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `video_result` SET `id` = ?,`createAt` = ?," +
                "`duration` = ?,`url` = ?,`filter` = ? WHERE `id` = ?"

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: VideoResult
    ) {
        statement.bindLong(1, entity.videoId.toLong())
        val tmp = dao.__converters.dateToTimestamp(entity.createAt)
        statement.bindLong(2, tmp)
        statement.bindLong(3, entity.duration)
        if (entity.url == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.url)
        }
        val tmp_1 = dao.__converters.enumToString(entity.filter)
        if (tmp_1 == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, tmp_1)
        }
        // videoId is bound twice, at placeholder 1 for SET and 6 for WHERE, so videoId 7 rewrites
        // row 7 and keeps its id.
        statement.bindLong(6, entity.videoId.toLong())
    }
}
