/*
 * Hides one row's loading animation once Glide delivers its drawable, and otherwise leaves the
 * request alone.
 */
package app.scan

import analytics.hide
import android.graphics.drawable.Drawable
import app.binding.ThumbAnimationBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ThumbnailLoadListener(val binding: ThumbAnimationBinding) :
    RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Hides the loading animation once the thumbnail arrives. A failed load leaves it showing.
        binding.lottieAnimationView.hide()
        // False lets Glide go on to set the drawable on the target; true would stop it being
        // shown.
        return false
    }

    /**
     * False here too, so Glide still handles the failure itself.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false
}
