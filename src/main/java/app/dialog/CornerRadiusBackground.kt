/*
 * Builder step that gives a drawable a solid white fill and 24dp rounded corners.
 */
package app.dialog

import android.graphics.Color
import analytics.dpToPx
import top.defaults.drawabletoolbox.DrawableBuilder

object CornerRadiusBackground : (DrawableBuilder) -> Unit {
    override fun invoke(b: DrawableBuilder) {
        b.run { properties.solidColor = Color.WHITE; cornerRadius(24.dpToPx) }
    }
}
