/*
 * Holds one filter style entry loaded from JSON by Gson, with each property bound to a fixed key,
 * and passes it between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so both must change together. overlayType turns the
 * display name into an EmojiTheme.
 */
package com.master.timewarp.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.overlay.EmojiTheme
import com.google.gson.annotations.SerializedName

@Keep
data class FilterStyle(
    @SerializedName("banner")
    var banner: String? = null,
    @SerializedName("id")
    var id: String = "",
    @SerializedName("musics")
    var musics: List<String> = listOf(),
    @SerializedName("name")
    var name: String = "",
    @SerializedName("premium")
    var premium: Boolean = false,
    @SerializedName("show")
    var show:Boolean = false,
    @SerializedName("top")
    var top :Int = 0,
    @SerializedName("url")
    var url: String = "",
    @SerializedName("value")
    var value:String? = null,
    @SerializedName("icons")
    var images : List<String> = ArrayList()
) : Parcelable{

    /**
     * Reads ten values in writeToParcel's order; a boolean comes back true for any nonzero int,
     * and !! throws if id, musics, name, url or images is read as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
        parcel.writeString(id)
        parcel.writeStringList(musics)
        parcel.writeString(name)
        parcel.writeInt(if (premium) 1 else 0)
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeInt(top)
        parcel.writeString(url)
        parcel.writeString(value)
        parcel.writeStringList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    val overlayType : EmojiTheme
        get() {
            // Matching is exact and case sensitive, so "message" falls to the else branch and gets
            // CARTOON_GIRL_FRIEND, the same theme as any unlisted name.
            when (name) {
                "Message" ->{
                    return EmojiTheme.MESSAGE
                }
                "Boy friend" ->{
                    return EmojiTheme.CARTOON_BOY_FRIEND
                }
                "My 2024" ->{
                    return EmojiTheme.MONTHLY
                }
                "Mystery" ->{
                    return EmojiTheme.MYSTERY
                }
                "You & Me" ->{
                    return EmojiTheme.YOU_AND_ME
                }
                "4 do" ->{
                    return EmojiTheme.DO_4
                }
                "Twin"->{
                    return EmojiTheme.TWIN
                }
                "Disco"->{
                    return EmojiTheme.DISCO
                }
                "End 2023"->{
                    return EmojiTheme.END_2023
                }
                "Bucket list"->{
                    return EmojiTheme.BUCKET_LIST
                }
                else ->{
                    return EmojiTheme.CARTOON_GIRL_FRIEND
                }
            }
        }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to rebuild instances;
     * newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<FilterStyle> {
        override fun createFromParcel(parcel: Parcel): FilterStyle {
            return FilterStyle(parcel)
        }

        override fun newArray(size: Int): Array<FilterStyle?> {
            return arrayOfNulls(size)
        }
    }
}
