/*
 * Room DAO for video_result. insert replaces a row on key conflict, deletes go by id or clear the
 * whole table, and getAll returns LiveData ordered newest id first.
 */
package app.storage

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.master.timewarp.entity.VideoResult

@Dao
interface VideoResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(videoResult: VideoResult)

    @Query("DELETE FROM video_result WHERE id = :resultId")
    fun deleteById(resultId: Int)

    @Query("DELETE FROM video_result")
    fun deleteAll()

    @Query("SELECT * FROM video_result ORDER BY id DESC")
    fun getAll(): LiveData<List<VideoResult>>
}
