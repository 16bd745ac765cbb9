package gallery

import com.bumptech.glide.l_2

/**
 * A stateless singleton, so every bind reuses it.
 */
internal object ThumbnailConfigurer : Function1<l_2, Unit> {
    override fun invoke(thumbnail: l_2) {
        // Applies the thumbnail's scaling strategy and transformation to the request.
        thumbnail.s(g1.l_2.c, g1.i())
    }

}
