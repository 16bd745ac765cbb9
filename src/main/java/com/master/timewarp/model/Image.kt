/*
 * Holds an image id and url, read from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same two strings in the
 * same order.
 */
package com.master.timewarp.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A style or sticker image; url becomes a local path once the file is downloaded.
 */
@Keep
data class Image(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("url")
    var url: String = ""
) : Parcelable {
    /**
     * Reads id, then url, matching the write order; a null string in the parcel throws at the !!
     * check.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    /**
     * Write order is id, then url; changing it swaps the fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image = Image(parcel)
            // Array slots start null and are filled by the caller.
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
