/*
 * Converts dp to whole pixels, caching the display density from the first context given.
 */
package progress

import android.content.Context

object DensityUtil {
    private var density = 0f

    fun dpToPx(context: Context, dp: Float): Int {
        if (density == 0f) {
            density = context.resources.displayMetrics.density
        }
        return (dp * density).toInt()
    }
}
