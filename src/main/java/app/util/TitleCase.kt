/*
 * Capitalises each space-separated word, with the first letter upper and the rest lower under
 * Locale.ROOT, then rejoins the words with single spaces.
 */
package app.util

import java.util.Locale

fun String.toTitleCase(): String {
    var result = ""

    if (this.isNotEmpty()) {
        result = this
            .split(Regex(" "))
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
            .filter(String::isNotEmpty)
            .map {
                // For example, "hELLO  wORLD" becomes "Hello World", because empty pieces from
                // repeated spaces were filtered out.
                it.substring(0, 1).uppercase(Locale.ROOT) +
                        it.substring(1).lowercase(Locale.ROOT)
            }
            .fold("") { acc, s -> "$acc$s " }
    }
    return result.trim { it <= ' ' }
}
