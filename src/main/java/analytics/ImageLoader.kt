package analytics

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.l_2

fun ImageView.loadImage(imageResource: ImageResource, option: (l_2<*>) -> Unit) {
    with(com.bumptech.glide.b_2.e(this)) {
        // The gif request is built but not used further
        if (imageResource.args!!.getBoolean("is_gif")) {
            val request = l_2(
                c,
                this,
                k1.c_2::class.java,
                d
            )
                .x(com.bumptech.glide.m_2.n)
        }
        // GifResourceImage is a ResourceImage, so it takes that branch. DefaultImage falls to else
        // and yields null.
        val builder: l_2<*>? = when (imageResource) {
            is ImageResource.UrlImage -> {
                l_2(
                    c,
                    this,
                    Drawable::class.java, d
                )
                    .D(imageResource.url)
            }
            is ImageResource.ResourceImage -> {
                j(
                    imageResource.resId
                )
            }
            is ImageResource.BitmapImage -> {
                l_2(c, this, Bitmap::class.java, d)
                    .x(com.bumptech.glide.m_2.m)
                    .D(null)
                    .x(
                        p1.g().d(
                            z0.l_2.b
                        )
                    )
            }
            else -> null
        }
        // A null builder means nothing is loaded and the view is left untouched.
        if (builder != null) {
            // The option sees the builder before B receives this view.
            option(builder)
        }
        if (builder != null) {
            builder.B(this@loadImage)
        }
    }
}

/**
 * Loads with NoopGlideOption, so the builder is passed to B unchanged.
 */
fun ImageView.loadImageDefault(imageResource: ImageResource) =
    loadImage(imageResource, option = NoopGlideOption)
