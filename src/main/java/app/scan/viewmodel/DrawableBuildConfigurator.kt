/*
 * Styles a DrawableBuilder with a solid white fill and corners rounded by 4 dp converted to
 * pixels.
 */
package app.scan.viewmodel

import analytics.dpToPx
import android.graphics.Color
import top.defaults.drawabletoolbox.DrawableBuilder

object DrawableBuildConfigurator : (DrawableBuilder) -> Unit {
    override fun invoke(builder: DrawableBuilder) {
        builder.solidColor(Color.WHITE)
        builder.cornerRadius(4.dpToPx)
    }
}
