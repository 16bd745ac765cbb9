/*
 * Gives a DrawableBuilder shape 1 and a white fill at alpha 0x1A, which is about 10% opacity.
 */
package app.timewarp

import android.graphics.Color
import top.defaults.drawabletoolbox.DrawableBuilder

object DrawableStyleInit : (DrawableBuilder) -> Unit {
    override fun invoke(p1: DrawableBuilder) {
        p1.properties.shape = 1
        p1.properties.solidColor = Color.parseColor("#1AFFFFFF")
    }
}
