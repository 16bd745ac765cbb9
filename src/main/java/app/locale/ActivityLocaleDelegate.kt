/*
 * Restarts an activity when its saved locale differs from the one it is showing: listeners hear
 * onLocaleChanging first, then the intent is marked with activity_locale_changed and recreate
 * runs.
 */
package app.locale

import android.content.Context
import android.content.Intent
import app.activity.LocalizedActivity
import java.util.ArrayList
import java.util.Locale

class ActivityLocaleDelegate(val activity: LocalizedActivity) {

    lateinit var currentLanguage: Locale
    val listeners = ArrayList<LocaleChangeListener>()
    /**
     * Left true after a change; LocaleApplyTask reads it and clears it.
     */
    var localeChanged = false

    fun updateLocale(context: Context) {
        val locales = LocaleHelper.savedLocale(context)
        val newLocale = LocaleHelper.resolveLocale(context, locales)
        if (currentLanguage.toString() != newLocale.toString()) {
            localeChanged = true
            for (listener in listeners) {
                listener.onLocaleChanging()
            }
            if (activity.intent == null) {
                activity.intent = Intent()
            }
            activity.intent.putExtra("activity_locale_changed", true)
            activity.recreate()
        }
    }
}
