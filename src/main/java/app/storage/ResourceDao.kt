/*
 * Room DAO for the resource table: insert replaces any row whose key conflicts, and get returns
 * the row with the given id, or null when none matches.
 */
package app.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.master.timewarp.entity.FileResource

@Dao
interface ResourceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: FileResource)

    @Query("SELECT * FROM resource WHERE :id = id")
    operator fun get(id: String): FileResource?
}
