/*
 * Reads and writes app settings through AppPrefs.preferences, with one string key per setting.
 * Strings, ints and longs are stored as they are. Lists and objects are stored as JSON text, using
 * a new Gson on each call. A TypeToken carries the element type when reading lists back, because
 * List's class object alone does not say what the elements are. Each getter has a fallback for a
 * missing or empty key: an empty list, null, a default object or a fixed value.
 */
package com.master.timewarp.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.master.timewarp.model.DataFile
import com.master.timewarp.model.EmojiTalkData
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import com.master.timewarp.model.Sound
import app.overlay.EmojiTheme
import analytics.AppPrefs
import app.update.UpdateConfig

object SharePreferenceExt {
    fun getChosenSoundId(): String {
        // When the key was never written, this returns the empty string, not null.
        return AppPrefs.preferences.getString("chosen_sound_id", "")!!
    }


    fun getFreeScanCount(): Int {
        // Until a value is stored, this reports 10.
        return AppPrefs.preferences.getInt("free_scan_count", 10)
    }

    fun getFrameSelected(): DataFile? {
        val value = AppPrefs.preferences.getString("frame_selected", "")!!
        // isNotBlank also treats a whitespace-only value as unset, so "  " gives null instead of a
        // Gson parse.
        return if (value.isNotBlank()) {
            Gson().fromJson(value, DataFile::class.java)
        } else {
            null
        }
    }

    fun getLastRefreshFreeScanDay(): Long {
        // -1 means no refresh day has been recorded yet. setLastRefreshFreeScanDay writes this
        // same key.
        return AppPrefs.preferences.getLong("last_refresh_free_scan_day", -1)
    }

    fun getLevel(): String {
        // The level is kept as a plain string and defaults to "EASY".
        return AppPrefs.preferences.getString("level", "EASY")!!
    }

    fun getEmojiTalkDataList(): List<EmojiTalkData> {
        val value = AppPrefs.preferences.getString("list_emoji_talk_data", "")!!
        // Returning early means callers get an empty list, never the result of parsing an empty
        // string.
        if (value.isEmpty()) return emptyList()
        // The anonymous TypeToken subclass keeps List<EmojiTalkData> at runtime, so each element
        // is built as EmojiTalkData.
        return Gson().fromJson(value, object : TypeToken<List<EmojiTalkData>>() {}.type)
    }

    /**
     * Each read parses a fresh list, so editing the returned list changes nothing stored. Only
     * assigning a new list through the setter persists it.
     */
    var sLocalFilter: List<FilterStyle>
        get() {
            val json = AppPrefs.preferences.getString("local_filter", "")!!
            return if (json.isEmpty())
                emptyList()
            else
                Gson().fromJson(json, object : TypeToken<List<FilterStyle>>() {}.type)
        }
        set(value) {
            val editor = AppPrefs.preferences.edit()
            // Stored as a JSON array under the key the getter reads.
            editor.putString("local_filter", Gson().toJson(value))
            editor.apply()
        }

    /**
     * Same read and write pattern as sLocalFilter, but under its own key with FilterStyleData
     * elements.
     */
    var sLocalFilterStyle: List<FilterStyleData>
        get() {
            val json = AppPrefs.preferences.getString("local_filter_style", "")!!
            return if (json.isEmpty())
                emptyList()
            else
                Gson().fromJson(json, object : TypeToken<List<FilterStyleData>>() {}.type)
        }
        set(value) {
            val editor = AppPrefs.preferences.edit()
            editor.putString("local_filter_style", Gson().toJson(value))
            editor.apply()
        }

    fun getOpenAppCount(): Int {
        return AppPrefs.preferences.getInt("open_app_count", 0)
    }

    fun getOpenAppCountAfterPassOnboard(): Int {
        return AppPrefs.preferences.getInt("open_app_count_after_pass_onboard", 0)
    }

    // The overlay type is stored as its Gson JSON form
    fun getOverlayType(): EmojiTheme {
        val value = AppPrefs.preferences.getString("overlay_type", "")!!
        // A blank or missing value falls back to CARTOON_GIRL_FRIEND.
        return if (value.isBlank()) {
            EmojiTheme.CARTOON_GIRL_FRIEND
        } else {
            Gson().fromJson(value, EmojiTheme::class.java)
        }
    }

    fun getPushUpdate(): UpdateConfig {
        val data = AppPrefs.preferences.getString("push_update", "")!!
        // An empty value gives a default UpdateConfig, never null.
        return if (data.isEmpty()) UpdateConfig() else Gson().fromJson(data, UpdateConfig::class.java)
    }

    fun getSoundDownload(): List<Sound> {
        val data = AppPrefs.preferences.getString("sound_download", "")!!
        // The blank check sends whitespace-only data to the empty list, not to Gson.
        return if (data.isNotBlank()) {
            Gson().fromJson(data, object : TypeToken<List<Sound>>() {}.type)
        } else {
            emptyList()
        }
    }


    /**
     * Writes the key that getChosenSoundId reads.
     */
    fun setChosenSoundId(value: String) {
        val editor = AppPrefs.preferences.edit()
        editor.putString("chosen_sound_id", value)
        editor.apply()
    }

    fun setLastRefreshFreeScanDay(value: Long) {
        val editor = AppPrefs.preferences.edit()
        editor.putLong("last_refresh_free_scan_day", value)
        editor.apply()
    }

    fun setLocalSticker(value: List<Image>) {
        val editor = AppPrefs.preferences.edit()
        // Stored as a JSON array of Image, the same shape LocalStickerTypeToken describes for
        // reading it back.
        editor.putString("local_sticker", Gson().toJson(value))
        editor.apply()
    }

    fun setOpenAppCountAfterPassOnboard(count: Int) {
        val editor = AppPrefs.preferences.edit()
        // Stores the given count as is. Any incrementing has to happen in the caller before this
        // call.
        editor.putInt("open_app_count_after_pass_onboard", count)
        editor.apply()
    }

    fun setOverlayType(value: EmojiTheme) {
        val editor = AppPrefs.preferences.edit()
        // Written with Gson.toJson so getOverlayType can parse it back with Gson.fromJson.
        editor.putString("overlay_type", Gson().toJson(value))
        editor.apply()
    }
}
