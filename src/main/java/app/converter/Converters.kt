package app.converter

import androidx.room.TypeConverter
import app.overlay.EmojiTheme
import java.util.Date

/**
 * Room column forms: Date as epoch millis, EmojiTheme by constant name.
 */
class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long): Date = Date(value)

    @TypeConverter
    fun dateToTimestamp(date: Date): Long = date.time

    @TypeConverter
    fun stringToEnum(value: String): EmojiTheme = EmojiTheme.valueOf(value)

    @TypeConverter
    fun enumToString(theme: EmojiTheme): String = theme.name
}
