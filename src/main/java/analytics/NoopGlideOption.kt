/*
 * A Glide request option that leaves the builder unchanged.
 */
package analytics

import com.bumptech.glide.RequestBuilder

object NoopGlideOption : (RequestBuilder<*>) -> Unit {
    override fun invoke(p1: RequestBuilder<*>) {}
}
