/*
 * Holds one video entry's metadata, filled from JSON through Gson's SerializedName keys, and
 * writes itself into an Android Parcel by hand so it can pass between components. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order and types: strings and ints, with
 * show stored as an int.
 */
package com.master.timewarp.model.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocalVideo(
    @SerializedName("description")
    var description: String = "",
    @SerializedName("group")
    var group: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("like")
    var like: Int = 0,
    @SerializedName("music_id")
    var musicId: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("show")
    var show: Boolean = false,
    @SerializedName("thumb_res")
    var thumbRes: String = "",
    @SerializedName("top")
    var top: Int = 0,
    @SerializedName("trendingType")
    var trendingType: String = "",
    @SerializedName("video_res")
    var videoRes: String = "",
) : Parcelable {

    /**
     * Returns 0 because writeToParcel writes only strings and ints, so the flags bitmask has no
     * file-descriptor bit set.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(group)
        parcel.writeString(id)
        parcel.writeInt(like)
        parcel.writeString(musicId)
        parcel.writeString(name)
        // The boolean show is written as an int, with true as 1 and false as 0. The reader treats
        // any non-zero value as true.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeString(thumbRes)
        parcel.writeInt(top)
        parcel.writeString(trendingType)
        parcel.writeString(videoRes)
    }

    companion object CREATOR : Parcelable.Creator<LocalVideo> {
        override fun createFromParcel(parcel: Parcel): LocalVideo {
            // Fields are read in exactly the order writeToParcel wrote them, so a reordered or
            // missing read shifts every later value. Each !! throws if a string comes back null.
            return LocalVideo(
                description = parcel.readString()!!,
                group = parcel.readString()!!,
                id = parcel.readString()!!,
                like = parcel.readInt(),
                musicId = parcel.readString()!!,
                name = parcel.readString()!!,
                show = parcel.readInt() != 0,
                thumbRes = parcel.readString()!!,
                top = parcel.readInt(),
                trendingType = parcel.readString()!!,
                videoRes = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LocalVideo?> {
            return arrayOfNulls(size)
        }
    }
}
