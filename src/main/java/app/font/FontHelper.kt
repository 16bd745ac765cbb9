/*
 * Two unrelated helpers: alignToStep computes the end of an arithmetic progression, and
 * applyFontResource resolves a theme attribute to a font resource and loads it.
 */
package app.font

import androidx.core.content.res.ResourcesCompat
import ui.PositiveAction

object FontHelper {

    // Last value reached when stepping from start towards end by step.
    fun alignToStep(start: Int, end: Int, step: Int): Int {
        // Kotlin's % keeps the dividend's sign, so each remainder is shifted into the range 0 to
        // step size minus one. Example: start 0, end 10, step 3 gives delta 1 and result 9; start
        // 10, end 0, step -3 gives 1.
        return when {
            // When start does not come before end in the step's direction, end is returned
            // unchanged.
            step > 0 -> {
                if (start < end) {
                    val fEnd = (end % step).let { if (it < 0) it + step else it }
                    val fStart = (start % step).let { if (it < 0) it + step else it }
                    val delta = (fEnd - fStart).let { if (it < 0) it + step else it }
                    end - delta
                } else end
            }
            step < 0 -> {
                if (start > end) {
                    val m = -step
                    val fStart = (start % m).let { if (it < 0) it + m else it }
                    val fEnd = (end % m).let { if (it < 0) it + m else it }
                    val delta = (fStart - fEnd).let { if (it < 0) it + m else it }
                    end + delta
                } else end
            }
            else -> throw IllegalArgumentException("Step is zero.")
        }
    }

    // Resolves the font referenced by the given theme attribute; the loaded font is not kept.
    fun applyFontResource(view: PositiveAction, resourceId: Int?) {
        if (resourceId == null) {
            throw IllegalArgumentException("font: You must specify a resource ID or literal value")
        }
        val id = requireNotNull(resourceId)
        val value = view.context.theme.obtainStyledAttributes(intArrayOf(id))
        try {
            val fontFamilyId = value.getResourceId(0, 0)
            // A result of 0 means the attribute did not resolve to a resource, so no load is
            // attempted; load errors are printed and swallowed.
            if (fontFamilyId != 0) {
                try {
                    ResourcesCompat.getFont(view.context, fontFamilyId)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        } finally {
            value.recycle()
        }
    }

}
