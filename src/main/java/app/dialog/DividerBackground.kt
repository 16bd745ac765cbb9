package app.dialog

import android.graphics.Color
import analytics.dpToPx
import drawable.DrawableScope

object DividerBackground : (DrawableScope) -> Unit {
    override fun invoke(b: DrawableScope) {
        b.run { properties.B = 0; cornerRadius(12.dpToPx); properties.D = 1.dpToPx; properties.E = Color.parseColor("#E1E1E1") }
    }
}
