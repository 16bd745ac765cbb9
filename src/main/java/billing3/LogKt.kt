/*
 * Logs a nullable string at debug level, writing null as text.
 */
package billing3

import android.util.Log

public inline fun String?.logDebug(tag : String) {
    Log.d(tag, this ?: "null")
}
