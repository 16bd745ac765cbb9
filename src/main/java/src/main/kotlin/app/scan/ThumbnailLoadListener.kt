package app.scan

import analytics.hide
import android.graphics.drawable.Drawable
import app.binding.ThumbAnimationBinding
import imageloading.ImageLoadListener

class ThumbnailLoadListener(val binding: ThumbAnimationBinding) :
    ImageLoadListener<Drawable> {
    override fun onLoaded(resource: Drawable) {
        // Hides the loading animation once the thumbnail arrives. A failed load leaves it showing.
        binding.lottieAnimationView.hide()
    }

    override fun onFailed() {}
}
