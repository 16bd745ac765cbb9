package app.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.locale.ActivityLocaleDelegate
import app.locale.LocaleApplyTask
import app.locale.LocaleConfigurations
import app.locale.LocaleHelper
import java.util.Locale

/**
 * Activity that runs in the language the user chose: the stored locale is applied to its resources
 * configuration, and it is recreated when the stored locale changes.
 */
abstract class LocalizedActivity : AppCompatActivity() {
    val localeDelegate = ActivityLocaleDelegate(this)

    override fun attachBaseContext(newBase: Context) {
        val (configuration, updated) = LocaleConfigurations.localizeConfiguration(newBase, newBase.resources.configuration)
        super.attachBaseContext(if (updated) newBase.createConfigurationContext(configuration) else newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        localeDelegate.currentLanguage = getCurrentLanguage()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).post(LocaleApplyTask(localeDelegate, this))
    }

    fun getCurrentLanguage(): Locale = LocaleHelper.resolveLocale(this, LocaleHelper.savedLocale(this))

    /** Stores [locale] and recreates this activity if it differs from the one it runs in. */
    fun setLanguage(locale: Locale) {
        LocaleHelper.saveLocale(this, locale)
        localeDelegate.updateLocale(this)
    }
}
