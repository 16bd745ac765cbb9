/*
 * Binds a VideoResult to an insert-or-replace into video_result, converting createAt and filter
 * through the DAO's Converters and writing NULL for a null url or a null converted filter.
 */
package app.storage

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.entity.VideoResult

class VideoResultInsertAdapter(private val dao: VideoResultDaoImpl, __db: RoomDatabase) :
  EntityInsertionAdapter<VideoResult>(__db) {
  /**
   * nullif turns a videoId of 0 into NULL, so 0 is never written as the id; any other id, say 5,
   * replaces an existing row 5.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `video_result` (`id`,`createAt`,`duration`,`url`,`filter`) VALUES (nullif(?, 0),?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: VideoResult) {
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
  }
}
