/*
 * Inserts and looks up FileResource rows in the resource table. insert wraps the adapter's insert
 * in a transaction that is marked successful only if no exception is thrown, so endTransaction
 * rolls back a failed insert. get binds the id and reads the first matching row, or returns null.
 * It always closes the cursor and releases the pooled query.
 */
package app.storage

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.master.timewarp.entity.FileResource

/**
 * Room DAO for the resource table, in the form Room generates.
 */
class ResourceDaoImpl(private val db: RoomDatabase) : ResourceDao {
    private val insertionAdapter = object : EntityInsertionAdapter<FileResource>(db) {
        // INSERT OR REPLACE overwrites a row whose key conflicts, so inserting the same key twice
        // leaves a single row holding the latest path.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `resource` (`id`,`path`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FileResource) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.path)
        }
    }

    override fun insert(item: FileResource) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertionAdapter.insert(item)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun get(id: String): FileResource? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM resource WHERE ? = id", 1)
        statement.bindString(1, id)
        db.assertNotSuspendingTransaction()
        val cursor = query(db, statement, false, null)
        try {
            return if (cursor.moveToFirst()) {
                FileResource(cursor.getString(cursor.getColumnIndexOrThrow("id")), cursor.getString(cursor.getColumnIndexOrThrow("path")))
            } else {
                null
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
