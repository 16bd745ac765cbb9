package app.timewarp

import android.graphics.Color

object DrawableStyleInit : (yi.b_2) -> Unit {
    override fun invoke(p1: yi.b_2) {
        p1.a.c = 1
        // This is white at alpha 0x1A, roughly 10% opacity.
        p1.a.B = Color.parseColor("#1AFFFFFF")
    }
}
