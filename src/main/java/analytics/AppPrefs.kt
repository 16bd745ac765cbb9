package analytics

import android.content.SharedPreferences

object AppPrefs {
    /**
     * Must be assigned before the first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
}
