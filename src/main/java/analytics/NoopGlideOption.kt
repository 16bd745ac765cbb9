package analytics

import com.bumptech.glide.l_2

/**
 * A single shared no-op, passed when a caller supplies no option.
 */
object NoopGlideOption : (l_2<*>) -> Unit {
    override fun invoke(p1: l_2<*>) {}
}
