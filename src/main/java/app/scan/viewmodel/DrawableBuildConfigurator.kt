package app.scan.viewmodel

import analytics.dpToPx
import android.graphics.Color
import yi.b_2

object DrawableBuildConfigurator : (b_2) -> Unit {
    override fun invoke(builder: b_2) {
        builder.a.B = Color.WHITE
        // Passes 4 dp converted to pixels, so the size follows screen density.
        builder.a(4.dpToPx())
    }
}
