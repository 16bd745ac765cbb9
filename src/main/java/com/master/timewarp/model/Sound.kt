/*
 * Describes a sound track mapped from JSON by Gson and passed between components as a Parcelable.
 * localId and artistName live in the class body, so they are neither parceled nor part of the
 * data-class copy or toString. Equality is overridden to compare id, effective lock state and
 * dummy state.
 */
package com.master.timewarp.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import ads.PurchaseHelper

@Keep
data class Sound(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("thumb")
    var thumb: String? = "",

    @SerializedName("url")
    var soundUrl: String? = "",

    @SerializedName("name")
    val name: String = "Happy New Year",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("lock")
    var lock: Boolean? = null,

    @SerializedName("show")
    var show: Boolean = false,

    @SerializedName("top")
    var top: Int = 0,
    ) : Parcelable {

    /**
     * thumb and soundUrl may come back null, while id, name and description are asserted non-null.
     * lock is restored from its presence int followed by its value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    /**
     * -1 is the sentinel for "not on the device"; any other value makes isLocalSong true. Since
     * localId is not parceled, a Sound rebuilt from a parcel always reads -1.
     */
    var localId = -1L
    val isLocalSong: Boolean get() = localId != -1L
    var artistName: String? = null

    /**
     * Only an empty URL counts: "" gives true, while null gives false.
     */
    fun isDummy(): Boolean {
        return soundUrl != null && soundUrl!!.isEmpty()
    }

    /**
     * A null lock counts as unlocked, and a purchase unlocks every sound.
     */
    fun isLock(): Boolean {
        return lock == true && !PurchaseHelper.isPurchased()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id) // Write the String property "id"
        parcel.writeString(thumb)
        parcel.writeString(soundUrl)
        parcel.writeString(name)
        parcel.writeString(description)
        // Nullable flag: a presence marker, then the value when present
        if (lock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (lock == true) 1 else 0)
        }
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeInt(top)
    }

    override fun equals(other: Any?): Boolean {
        // Two sounds with the same id but different names compare equal. Because isLock reads the
        // purchase state, the result can change after a purchase.
        if (other is Sound) {
            return id == other.id && isLock() == other.isLock() && isDummy() == other.isDummy()
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // The same parts as equals, so equal sounds hash alike.
        var result = id.hashCode()
        result = 31 * result + isLock().hashCode()
        result = 31 * result + isDummy().hashCode()
        return result
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sound> = object : Parcelable.Creator<Sound> {
            override fun createFromParcel(parcel: Parcel): Sound {
                return Sound(parcel)
            }

            override fun newArray(size: Int): Array<Sound?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Its soundUrl keeps the default "", so isDummy() returns true.
         */
        val DUMMY = Sound(id = "dummy")
    }
}
