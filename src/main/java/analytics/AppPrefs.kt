package analytics

import android.content.Context
import android.content.SharedPreferences

object AppPrefs {
    /**
     * Must be assigned before the first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    /** Opens the file App.onCreate opens, unless it is open already. */
    fun openIfNeeded(context: Context) {
        if (!::preferences.isInitialized) {
            preferences = context.getSharedPreferences("prox_share_preference", Context.MODE_PRIVATE)
        }
    }
}
