/*
 * Builder step for an outlined, unfilled shape: a transparent fill, 12dp corners and a 1dp stroke
 * in a fixed color.
 */
package app.dialog

import android.graphics.Color
import analytics.dpToPx
import top.defaults.drawabletoolbox.DrawableBuilder

object DividerBackground : (DrawableBuilder) -> Unit {
    override fun invoke(b: DrawableBuilder) {
        b.run { properties.solidColor = Color.TRANSPARENT; cornerRadius(12.dpToPx); properties.strokeWidth = 1.dpToPx; properties.strokeColor = Color.parseColor("#E1E1E1") }
    }
}
