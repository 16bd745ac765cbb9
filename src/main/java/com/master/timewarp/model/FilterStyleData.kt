/*
 * Describes a style entry with an id, a type, text lines and a list of Image objects, and passes
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor share a
 * fixed field order, and images are stored as a count followed by each Image's own writeToParcel
 * output. The overlay property picks an EmojiTheme by exact id and returns MONTHLY for any other
 * id.
 */
package com.master.timewarp.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.overlay.EmojiTheme
import com.google.gson.annotations.SerializedName

@Keep
data class FilterStyleData(
    val id:String,
    @SerializedName("type")
    val type:String,
    val text: List<String> = listOf(),
    val images : List<Image> = arrayListOf()
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        kotlin.run {
            // images are written as a count followed by each image without null markers
            val size = parcel.readInt()
            // Presizing with the stored count avoids regrowth; a count of 0 gives an empty list
            // and reads nothing further.
            val list = ArrayList<Image>(size)
            for (i in 0 until size) {
                list.add(Image.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeStringList(text)
        // The count must come before the images because the reader uses it to know how many Image
        // records to pull; a list of 3 writes 3 and then three records.
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    val overlay : EmojiTheme
    get() {
        // Only seven ids map to specific themes; every other id gets MONTHLY.
        when(id){
            "70ed9605-354d-424d-a3f2-a1c421c848c6"->{
                return EmojiTheme.YOU_AND_ME
            }
            "8a09a634-cb3c-4c76-b4e1-1f5d16fa7c91"->{
                return EmojiTheme.CARTOON_GIRL_FRIEND
            }
            "1b859e5a-6af6-4fc9-a104-207de841ad90"->{
                return EmojiTheme.DISCO
            }
            "31000719-7787-4e07-9056-28b3456cb26a"->{
               return EmojiTheme.BUCKET_LIST
            }
            "a72ad336-cea1-42e5-9291-f8499b5f4788"->{
                return EmojiTheme.MYSTERY
            }
            "1a58006e-2b41-40fa-80fa-bb1a6bf15818"->{
                return EmojiTheme.CARTOON_BOY_FRIEND
            }
            "665ce23e-f3d7-4b30-963c-32318edbac72"->{
                return EmojiTheme.TWIN
            }
            else ->{
                return EmojiTheme.MONTHLY
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<FilterStyleData> {
        override fun createFromParcel(parcel: Parcel): FilterStyleData {
            return FilterStyleData(parcel)
        }

        override fun newArray(size: Int): Array<FilterStyleData?> {
            return arrayOfNulls(size)
        }
    }
}
