/*
 * Gson-mapped ad settings, made of a Natives block and an on/off status, that can also travel in a
 * Parcel. writeToParcel hands the natives part to Natives.writeToParcel and then appends status as
 * an int. Creator reads the natives part through Natives.CREATOR first and status second. Both
 * sides therefore rely on Natives reading back exactly what it wrote.
 */
package com.master.timewarp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdsConfig(
    @SerializedName("natives") var natives: Natives = Natives(),
    @SerializedName("status") var status: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsConfig> = Creator()
    }

    class Creator : Parcelable.Creator<AdsConfig> {
        override fun createFromParcel(source: Parcel): AdsConfig {
            val natives = Natives.CREATOR.createFromParcel(source)
            // Any nonzero int reads as true, which matches the 1 or 0 written in writeToParcel.
            return AdsConfig(natives, source.readInt() != 0)
        }


        override fun newArray(size: Int): Array<AdsConfig?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Must stay before the status int, because createFromParcel reads natives first.
        natives.writeToParcel(out, flags)

        out.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsConfig) return false

        if (natives != other.natives) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = natives.hashCode()
        result = 31 * result + (if (status) 1 else 0)
        return result
    }
}
