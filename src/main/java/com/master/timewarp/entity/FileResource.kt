/*
 * Room row in table resource linking a string key to a file path.
 */
package com.master.timewarp.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "resource")
data class FileResource(
    @PrimaryKey
    val id: String,
    val path: String,
)
