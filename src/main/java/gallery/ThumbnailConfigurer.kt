package gallery

import com.bumptech.glide.RequestBuilder

/**
 * A stateless singleton, so every bind reuses it.
 */
internal object ThumbnailConfigurer : Function1<RequestBuilder<*>, Unit> {
    override fun invoke(thumbnail: RequestBuilder<*>) {
        // Applies the thumbnail's scaling strategy and transformation to the request.
        thumbnail.fitCenter()
    }

}
