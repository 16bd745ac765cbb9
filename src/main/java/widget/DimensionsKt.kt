package widget

import android.util.TypedValue
import android.view.View

/**
 * Convert [i] value.dp to device pixels.
 */
fun View.dp(i: Int): Float {
    // On a display density of 2.0, dp(16) returns 32.0f.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, i.toFloat(), resources.displayMetrics
    )
}
