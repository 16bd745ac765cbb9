package analytics

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

fun ImageView.loadImage(imageResource: ImageResource, option: (RequestBuilder<*>) -> Unit) {
    with(Glide.with(this)) {
        // The gif request is built but not used further
        if (imageResource.args!!.getBoolean("is_gif")) {
            val request = asGif()
        }
        // GifResourceImage is a ResourceImage, so it takes that branch. DefaultImage falls to else
        // and yields null.
        val builder: RequestBuilder<*>? = when (imageResource) {
            is ImageResource.UrlImage -> {
                asDrawable()
                    .load(imageResource.url)
            }
            is ImageResource.ResourceImage -> {
                load(
                    imageResource.resId
                )
            }
            is ImageResource.BitmapImage -> {
                // load(Bitmap) skips the disk cache.
                asBitmap()
                    .load(null as Bitmap?)
            }
            else -> null
        }
        // A null builder means nothing is loaded and the view is left untouched.
        if (builder != null) {
            // The option sees the builder before into receives this view.
            option(builder)
        }
        if (builder != null) {
            builder.into(this@loadImage)
        }
    }
}

/**
 * Loads with NoopGlideOption, so the builder is passed to into unchanged.
 */
fun ImageView.loadImageDefault(imageResource: ImageResource) =
    loadImage(imageResource, option = NoopGlideOption)
