/*
 * Carries two on/off flags for a consent step, filled from JSON through Gson key names, and
 * parcels them as two ints.
 */
package com.master.timewarp.remoteconfig.params

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CmpParams(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("status_dialog")
    val statusDialog: Boolean = false,
) : Parcelable {

    /**
     * Whether Remote Config turns the consent step on.
     */
    fun isEnabled(): Boolean = status

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is written as 1 or 0, status first and then statusDialog. createFromParcel
        // reads them back in that order and treats any non-zero value as true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeInt(if (statusDialog) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CmpParams> {
        override fun createFromParcel(parcel: Parcel): CmpParams {
            return CmpParams(
                status = parcel.readInt() != 0,
                statusDialog = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CmpParams?> {
            return arrayOfNulls(size)
        }
    }
}
