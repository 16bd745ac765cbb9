/*
 * Sealed set of image sources, each with an optional argument Bundle. Resource and URL sources
 * compare and hash by id or URL, so two instances of one source are equal. The gif variant is a
 * resource image flagged in its bundle.
 */
package analytics

import android.os.Bundle
import androidx.core.os.bundleOf

sealed class ImageResource(val args: Bundle?) {
    fun putEmoji(emoji: Any) {
        // Needs a non-null bundle; BitmapImage has none, so the !! throws for it.
        args!!.putAll(bundleOf("emoji" to emoji))
    }

    class DefaultImage : ImageResource(bundleOf())

    class BitmapImage : ImageResource(null)

    open class ResourceImage(val resId: Int) : ImageResource(bundleOf()) {
        final override fun equals(other: Any?): Boolean {
            return when (other) {
                is ResourceImage -> resId == other.resId
                else -> super.equals(other)
            }
        }

        final override fun hashCode(): Int = resId
    }

    class GifResourceImage(resId: Int) : ResourceImage(resId) {
        init {
            // The flag doesn't affect equality, so a gif and a plain resource with the same id are
            // equal.
            args?.putBoolean("is_gif", true)
        }
    }

    class UrlImage(val url: String) : ImageResource(bundleOf()) {
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is UrlImage -> url == other.url
                else -> super.equals(other)
            }
        }

        override fun hashCode(): Int = url.hashCode()
    }
}
