package app.dialog

import analytics.dpToPx
import drawable.DrawableScope

object CornerRadiusBackground : (DrawableScope) -> Unit {
    override fun invoke(b: DrawableScope) {
        b.run { properties.B = -1; cornerRadius(24.dpToPx) }
    }
}
