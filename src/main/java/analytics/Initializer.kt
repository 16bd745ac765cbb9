package analytics

import android.content.Context
import com.master.timewarp.App

/**
 * Makes sure the app-wide preferences are open before a view model reads them, also when the view
 * model is built before App.onCreate assigned them.
 */
object Initializer {
    fun ensureInitialized() {
        AppPrefs.openIfNeeded(App.instance)
    }
}
