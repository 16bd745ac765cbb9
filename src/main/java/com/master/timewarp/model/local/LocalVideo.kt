package com.master.timewarp.model.local

import android.os.Parcel
import android.os.Parcelable
import d9.c_2

data class LocalVideo(
    @c_2("description")
    var description: String = "",
    @c_2("group")
    var group: String = "",
    @c_2("id")
    var id: String = "",
    @c_2("like")
    var like: Int = 0,
    @c_2("music_id")
    var musicId: String = "",
    @c_2("name")
    var name: String = "",
    @c_2("show")
    var show: Boolean = false,
    @c_2("thumb_res")
    var thumbRes: String = "",
    @c_2("top")
    var top: Int = 0,
    @c_2("trendingType")
    var trendingType: String = "",
    @c_2("video_res")
    var videoRes: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data carries no field names, so this write order must match the read order in
     * createFromParcel exactly. Adding, removing or reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(group)
        parcel.writeString(id)
        parcel.writeInt(like)
        parcel.writeString(musicId)
        parcel.writeString(name)
        // The boolean is stored as an int, 1 for true and 0 for false. On read, any nonzero value
        // becomes true.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeString(thumbRes)
        parcel.writeInt(top)
        parcel.writeString(trendingType)
        parcel.writeString(videoRes)
    }

    companion object CREATOR : Parcelable.Creator<LocalVideo> {
        override fun createFromParcel(parcel: Parcel): LocalVideo {
            // Each readString result is asserted non-null, which holds because every String field
            // is non-null when written.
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
