/*
 * Picks a random item whose url does not start with "http" and loads it into binding.ivContent on
 * the main thread, passing a callback that calls d(l_2.a).
 */
package overlay

import analytics.ImageResource
import analytics.loadImage
import analytics.logDebug
import com.master.timewarp.model.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import z0.l_2

suspend fun OverlayTwin.previewOverlay() {
    logDebug("preview in overlay cartoon")
    withContext(Dispatchers.Main) {
        try {
            val filterList = ArrayList<Image>()
            items.forEach {
                // Both "http" and "https" urls fail this prefix test, so only urls without that
                // prefix remain.
                if (!it.url.startsWith("http")) {
                    filterList.add(it)
                }
            }
            // random() throws NoSuchElementException when no item passed the filter. The catch
            // below prints it, and no image is set.
            val image = filterList.random()
            logDebug("set url = ${image.url}")
            binding.ivContent.loadImage(ImageResource.UrlImage(image.url)) { d(l_2.a) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
