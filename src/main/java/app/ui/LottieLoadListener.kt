package app.ui

import android.graphics.drawable.Drawable
import app.binding.ItemHotFilterBinding
import app.util.show
import p1.f

/**
 * a reveals the Lottie view when given a drawable, and b does nothing.
 */
class LottieLoadListener(val binding: ItemHotFilterBinding) : f<Drawable> {
    override fun a(resource: Drawable) {
        this.binding.lottieAnimationView.show()
    }

    override fun b() {}
}
