package app.scan

import app.binding.ThumbAnimationBinding
import cache.CachePolicy
import com.bumptech.glide.l_2

class GlideOptionsSetup(
    val binding: ThumbAnimationBinding
) : (l_2) -> Unit {
    /**
     * Sets the cache policy, and a listener that hides this row's loading animation.
     */
    override fun invoke(builder: l_2) {
        with(builder) {
            d(CachePolicy.DEFAULT)
            F(0.75f)
            w(ThumbnailLoadListener(binding))
        }
    }
}
