/*
 * Holds a pair of ad unit id strings keyed in JSON as id_admob and id_max, and carries them
 * through a Parcel by writing and reading the two strings in the same order.
 */
package com.master.timewarp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IdAds(
    @SerializedName("id_admob")
    var idAdmob:String = "",
    @SerializedName("id_max")
    var idMax:String = ""
) : Parcelable{
    /**
     * Reads idAdmob then idMax, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idAdmob)
        parcel.writeString(idMax)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdAds> {
        override fun createFromParcel(parcel: Parcel): IdAds {
            return IdAds(parcel)
        }

        override fun newArray(size: Int): Array<IdAds?> {
            return arrayOfNulls(size)
        }
    }
}
