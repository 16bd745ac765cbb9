package com.master.timewarp.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.exoplayer2.MediaItem
import app.overlay.EmojiTheme
import java.util.Date

@Entity(tableName = "video_result")
class VideoResult(
    @PrimaryKey(autoGenerate = true)
    val videoId: Int = 0,
    val createAt: Date = Date(),
    val duration: Long = 0L,
    val url: String = "",
    val filter: EmojiTheme = EmojiTheme.MESSAGE
) : Parcelable {


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoResult> = VideoResultCreator()

    }

    fun toMediaItem(): MediaItem {
        return MediaItem.fromUri(Uri.parse(url))
    }

    class VideoResultCreator : Parcelable.Creator<VideoResult> {
        override fun createFromParcel(source: Parcel): VideoResult {
            // Reads in writeToParcel order: int, serializable Date, long, url, then filter name; a
            // null string here throws through the !! operator, and an unknown name makes valueOf
            // throw.
            return VideoResult(
                source.readInt(),
                source.readSerializable() as Date,
                source.readLong(),
                source.readString()!!,
                EmojiTheme.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<VideoResult?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(videoId)
        out.writeSerializable(createAt)
        out.writeLong(duration)
        out.writeString(url)
        // Stored by enum name, so renaming an EmojiTheme constant makes valueOf fail on parcels
        // written before the rename.
        out.writeString(filter.name)
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoResult) return false

        if (videoId != other.videoId) return false
        if (createAt != other.createAt) return false
        if (duration != other.duration) return false
        if (url != other.url) return false
        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields that equals compares with multiplier 31, so objects that are equal
        // always get the same hash.
        var result = videoId.hashCode()
        result = 31 * result + createAt.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + filter.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoResult(id=$videoId, createAt=$createAt, duration=$duration, url=$url, filter=$filter)"
    }


}
