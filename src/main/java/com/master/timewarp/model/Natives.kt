/*
 * Carries the native-ads switch, which Gson parses from the status key and which is parcelled as a
 * single int.
 */
package com.master.timewarp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The native-ads switch of the ads config (AdsConfig.natives).
 */
data class Natives(
    @SerializedName("status") var status: Boolean = true
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and createFromParcel treats any nonzero int as true: 1
        // gives status true, 0 gives false.
        out.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Natives> = object : Parcelable.Creator<Natives> {
            override fun createFromParcel(source: Parcel): Natives = Natives(source.readInt() != 0)
            override fun newArray(size: Int): Array<Natives?> = arrayOfNulls(size)
        }
    }
}
