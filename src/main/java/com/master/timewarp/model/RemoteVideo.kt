/*
 * Holds one remote video entry as read by Gson from the JSON keys in the annotations, and lets it
 * travel between Android components as a Parcelable. The secondary constructor reads fields in
 * exactly the order writeToParcel writes them. The nested FilterStyle and Sound objects go through
 * their own writeToParcel and CREATOR, each preceded by a presence int.
 */
package com.master.timewarp.model

import android.os.Parcel
import android.os.Parcelable

import app.overlay.EmojiTheme

import com.google.gson.annotations.SerializedName

data class RemoteVideo(
    @SerializedName("description")
    var description: String = "",
    @SerializedName("group")
    var group: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("like")
    var like: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("show")
    var show: Boolean = false,
    @SerializedName("thumb")
    var thumb: String = "",
    @SerializedName("top")
    var top: Int = 0,
    @SerializedName("trendingType")
    var filterStyle: FilterStyle? = null,
    @SerializedName("url")
    var url: String = "",
    @SerializedName("music")
    var relateSong: Sound? = null
) : Parcelable {
    /**
     * Every string is written from a non-null property, so the `!!` reads hold for parcels built
     * by writeToParcel. A 0 marker yields null; otherwise the nested CREATOR consumes that
     * object's own fields before the next read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else FilterStyle.CREATOR.createFromParcel(
            parcel
        ),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Sound.CREATOR.createFromParcel(
            parcel
        ),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(group)
        parcel.writeString(id)
        parcel.writeInt(like)
        parcel.writeString(name)
        // The boolean travels as an int, and the constructor turns any nonzero value back into
        // true.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeString(thumb)
        parcel.writeInt(top)
        // A null style writes only the 0 marker, so url follows directly; reversing this order
        // would misalign every later read.
        if (filterStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filterStyle!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
        if (relateSong == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            relateSong!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Falls back to the monthly overlay when no style is set
    val overlayType: EmojiTheme
        get() = filterStyle?.overlayType ?: EmojiTheme.MONTHLY

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteVideo> = object : Parcelable.Creator<RemoteVideo> {
            override fun createFromParcel(parcel: Parcel): RemoteVideo {
                return RemoteVideo(parcel)
            }

            override fun newArray(size: Int): Array<RemoteVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
