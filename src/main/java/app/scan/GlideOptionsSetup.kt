/*
 * Configures the Glide request for a trending thumbnail: automatic disk caching, a 0.75-scale
 * thumbnail request shown first, and a load listener bound to the item's views.
 */
package app.scan

import app.binding.ThumbAnimationBinding
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy

class GlideOptionsSetup(
    val binding: ThumbAnimationBinding
) : (RequestBuilder<*>) -> Unit {
    override fun invoke(builder: RequestBuilder<*>) {
        // The unchecked cast assumes the request loads Drawables.
        with(builder as RequestBuilder<Drawable>) {
            diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            thumbnail(0.75f)
            listener(ThumbnailLoadListener(binding))
        }
    }
}
