/*
 * Applies fixed settings to an image request: CacheStrategy.DEFAULT, the value 0.75f, then two
 * argument-free calls.
 */
package app.trending2

import com.bumptech.glide.l_2
import imagecache.CacheStrategy

object ThumbnailRequestConfig : Function1<l_2, Unit> {
    override fun invoke(loadImage: l_2) {
        loadImage.d(CacheStrategy.DEFAULT)
        loadImage.F(0.75f)
        loadImage.k()
        loadImage.e()
    }
}
