package app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LocaleConfigurations {
    /**
     * Applies the saved [Locale] to the given [baseConfiguration] based on its SDK version.
     *
     * For Android Oreo (SDK 26) and above, a [LocaleList] holding the new locale is set as default
     * and applied to the configuration.
     * For devices running below SDK 26, the older single-locale configuration is adopted.
     *
     * @param baseContext The [Context] used to load the saved [Locale].
     * @param baseConfiguration The original [Configuration].
     * @return [Pair] of localized configuration and isUpdated flag.
     */
    @JvmStatic
    fun localizeConfiguration(
        baseContext: Context,
        baseConfiguration: Configuration
    ): Pair<Configuration, Boolean> {
        // Returns the base configuration and false when its locale already matches; otherwise a
        // copy carrying the saved locale and true.
        val locales = LocaleHelper.savedLocale(baseContext)
        val newLocale = LocaleHelper.resolveLocale(baseContext, locales)
        val curLocale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An empty locale list yields null at index 0, so the process default is used instead.
            baseConfiguration.locales[0] ?: Locale.getDefault()
        } else {
            @Suppress("DEPRECATION")
            baseConfiguration.locale
        }
        // Case-insensitive, so "en_US" and "en_us" count as the same and no new configuration is
        // built.
        if (curLocale.toString().equals(newLocale.toString(), ignoreCase = true)) {
            return baseConfiguration to false
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val localeList = LocaleList(newLocale)
            // Changes the process-wide default list, not just this configuration.
            LocaleList.setDefault(localeList)
            // Copied so the caller's baseConfiguration is left unchanged.
            Configuration(baseConfiguration).apply {
                setLocale(newLocale)
                // Replaces the whole list, so newLocale is the only entry.
                setLocales(localeList)
            } to true
        } else {
            Configuration(baseConfiguration).apply {
                @Suppress("DEPRECATION")
                setLocale(newLocale)
            } to true
        }
    }
}
