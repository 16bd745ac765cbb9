/*
 * Implements VideoResultDao on Room: writes go through shared adapters or prepared statements,
 * each inside a transaction begun and ended on the calling thread, while getAll returns LiveData
 * that re-runs its query whenever the video_result table changes. Converters is shared with the
 * insert and update adapters, which read it through this DAO while binding, and the read path uses
 * it to turn stored timestamps and filter strings back into Date and EmojiTheme. Every acquired
 * statement is released after use so it can be handed out again.
 */
package app.storage

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.converter.Converters
import app.overlay.EmojiTheme
import com.master.timewarp.entity.VideoResult
import java.util.Date
import java.util.concurrent.Callable

class VideoResultDaoImpl(database: com.master.timewarp.database.room.RoomDatabase) : VideoResultDao {

    /**
     * Read by VideoResultInsertAdapter and VideoResultUpdateAdapter at bind time, so it stays
     * non-private; it is declared before the adapters that receive this.
     */
    val __converters: Converters = Converters()

    private val __db: RoomDatabase = database

    private val __insertionAdapterOfVideoResult: EntityInsertionAdapter<VideoResult> =
        VideoResultInsertAdapter(this, database)

    private val __deletionAdapterOfVideoResult: EntityDeletionOrUpdateAdapter<VideoResult> =
        VideoResultDeleteAdapter(database)

    private val __updateAdapterOfVideoResult: EntityDeletionOrUpdateAdapter<VideoResult> =
        VideoResultUpdateAdapter(this, database)

    private val __preparedStmtOfDeleteById: SharedSQLiteStatement =
        DeleteByIdStatement(database)

    private val __preparedStmtOfUpdateVideoCreateAt: SharedSQLiteStatement =
        VideoResultUpdateStatement(database)

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = DeleteAllStatement(database)

    override fun insert(videoResult: VideoResult) {
        // Throws if the calling thread is inside a suspending Room transaction, where this
        // blocking call may not run.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfVideoResult.insert(videoResult)
            // Reached only if the insert did not throw; endTransaction then commits, otherwise it
            // rolls back.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteById(resultId: Int) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        var _argIndex: Int = 1
        // Binding index is 1-based: resultId fills the single placeholder.
        _stmt.bindLong(_argIndex, resultId.toLong())
        __db.beginTransaction()
        try {
            // The row count is ignored; an id with no row simply deletes nothing.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // Released after the transaction ends, even on failure, so the shared statement is
            // free for the next caller.
            __preparedStmtOfDeleteById.release(_stmt)
        }
    }

    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    override fun getAll(): LiveData<List<VideoResult>> {
        val _sql: String = "SELECT * FROM video_result ORDER BY id DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The callable runs again each time video_result is invalidated while the LiveData is
        // observed; false means the query is not wrapped in a transaction.
        return __db.invalidationTracker.createLiveData<List<VideoResult>>(
            arrayOf("video_result"),
            false,
            object : Callable<List<VideoResult>?> {
                public override fun call(): List<VideoResult>? {
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        // Column positions are looked up by name on every run, and a missing
                        // column throws.
                        val _cursorIndexOfVideoId: Int =
                            getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfCreateAt: Int =
                            getColumnIndexOrThrow(_cursor, "createAt")
                        val _cursorIndexOfDuration: Int =
                            getColumnIndexOrThrow(_cursor, "duration")
                        val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                        val _cursorIndexOfFilter: Int =
                            getColumnIndexOrThrow(_cursor, "filter")
                        val _result: MutableList<VideoResult> =
                            ArrayList<VideoResult>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: VideoResult
                            val _tmpVideoId: Int
                            _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId)
                            val _tmpCreateAt: Date
                            val _tmp: Long
                            _tmp = _cursor.getLong(_cursorIndexOfCreateAt)
                            _tmpCreateAt = __converters.fromTimestamp(_tmp)
                            val _tmpDuration: Long
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
                            val _tmpUrl: String?
                            if (_cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                            }
                            val _tmpFilter: EmojiTheme
                            val _tmp_1: String?
                            if (_cursor.isNull(_cursorIndexOfFilter)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfFilter)
                            }
                            // A NULL filter or url in any row throws NullPointerException at the
                            // !! checks, so the whole run fails instead of skipping that row.
                            _tmpFilter = __converters.stringToEnum(_tmp_1!!)
                            _item = VideoResult(
                                _tmpVideoId, _tmpCreateAt, _tmpDuration, _tmpUrl!!,
                                _tmpFilter
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // Closed in finally so a throwing row still frees the cursor.
                        _cursor.close()
                    }
                }

                // _statement is reused by every run of call, so it is released only when this
                // callable is garbage collected.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

}
