// Stand-in for the FFmpeg wrapper library's number helper (not in the tree, not served).
package dimension

import kotlin.math.roundToInt

object DimensionUtils {
    fun roundToInt(value: Float) = value.roundToInt()
}
