/*
 * Runs updateLocale, and if that set localeChanged, calls onLocaleApplied on each listener and
 * clears the flag for the next run.
 */
package app.locale

import android.content.Context

class LocaleApplyTask(
    private val owner: ActivityLocaleDelegate,
    private val context: Context
) : Runnable {
    override fun run() {
        owner.updateLocale(context)
        if (owner.localeChanged) {
            for (listener in owner.listeners) {
                listener.onLocaleApplied()
            }
            owner.localeChanged = false
        }
    }
}
