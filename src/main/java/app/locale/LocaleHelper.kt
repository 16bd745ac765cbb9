package app.locale

import android.content.Context
import java.util.Locale

/**
 * Reads the language the user chose (pref "language_code", written by the language screen) and
 * resolves the locale to apply: the chosen one, else the system default.
 */
object LocaleHelper {
    private const val PREFS = "prox_share_preference"
    private const val KEY_LANGUAGE = "language_code"

    fun savedLocale(context: Context): Locale? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)
            ?.takeIf { it.isNotBlank() }?.let { Locale(it) }

    fun resolveLocale(context: Context, saved: Locale?): Locale = saved ?: Locale.getDefault()

    fun saveLocale(context: Context, locale: Locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, locale.language).apply()
    }
}
