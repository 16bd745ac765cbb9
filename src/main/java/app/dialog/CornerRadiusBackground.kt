package app.dialog

import analytics.dpToPx
import top.defaults.drawabletoolbox.DrawableBuilder

object CornerRadiusBackground : (DrawableBuilder) -> Unit {
    override fun invoke(b: DrawableBuilder) {
        b.run { properties.solidColor = -1; cornerRadius(24.dpToPx) }
    }
}
