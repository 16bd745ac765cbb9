/*
 * Callbacks around a locale switch: before the activity is recreated, and once LocaleApplyTask
 * sees it applied.
 */
package app.locale

interface LocaleChangeListener {
    fun onLocaleChanging()
    fun onLocaleApplied()
}
