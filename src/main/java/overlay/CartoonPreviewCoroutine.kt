/*
 * Picks a random entry of overlay.images whose url does not start with "http" and loads it into
 * ivFilter on the main thread.
 */
package overlay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import analytics.ImageResource
import analytics.loadImageDefault
import analytics.logDebug

suspend fun previewCartoon(overlay: OverlayCartoon) {
  logDebug("preview in overlay cartoon")
  withContext(Dispatchers.Main) {
    try {
      val r = overlay
          .images
          .filter { all ->
            !all.url.startsWith("http")
          }
          .random()
      overlay.binding.ivFilter.loadImageDefault(ImageResource.Url(r.url))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
