/*
 * Converts a number of dp to whole pixels using the system display density.
 */
package analytics

import android.content.res.Resources
import android.util.TypedValue

val Number.dpToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
