/*
 * Stores a MediaItem in the Room table trending_video with a download flag. Fields marked @Ignore
 * stay in memory only and are not saved in the table.
 */
package com.master.timewarp.model

import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "trending_video")
class TrendingVideo : MediaItem() {
    var downloadSuccess: Boolean = false

    @Ignore
    var youtubeExtractedUrl: String = ""

    @Ignore
    val thumbnail: String = randomThumbnail

    val randomThumbnail: String
        get() {
            val thumbs =
                arrayOf(
                    "http://203.0.113.10/wcdata/VD6.mp4",
                    "http://203.0.113.10/wcdata/VD27.mp4",
                    "http://203.0.113.10/wcdata/VD11.mp4",
                    "http://203.0.113.10/wcdata/VD15.mp4",
                )
            // Math.random() lies in [0,1), so the index is 0 to 3; for example, 0.8 × 4 = 3.2
            // truncates to 3.
            return thumbs[(Math.random() * thumbs.size).toInt()]
        }

    override fun toString(): String {
        return "TrendingVideo(downloadSuccess=$downloadSuccess) ${super.toString()}"
    }
}
