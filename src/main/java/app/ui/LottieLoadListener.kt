package app.ui

import android.graphics.drawable.Drawable
import app.binding.ItemHotFilterBinding
import analytics.show
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A loaded drawable reveals the Lottie view; a failed load does nothing. Neither consumes the event.
 */
class LottieLoadListener(val binding: ItemHotFilterBinding) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        this.binding.lottieAnimationView.show()
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false
}
