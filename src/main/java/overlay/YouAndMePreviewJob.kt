/*
 * On the main thread, loads a random image from the owner's list into ivFilter1, using only URLs
 * that do not start with "http".
 */
package overlay

import analytics.ImageResource
import analytics.loadImageDefault
import analytics.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class YouAndMePreviewJob(private val owner: OverlayYouAndMe) {

    suspend operator fun invoke(generation: Long) {
        logDebug("preview in overlay cartoon")
        withContext(Dispatchers.Main) {
            // If no URL qualifies, random() throws; the catch prints the exception and ivFilter1
            // is left unchanged.
            try {
                owner.binding.ivFilter1.loadImageDefault(
                    ImageResource.UrlImage(
                        owner.images.filter { !it.url.startsWith("http") }.random().url
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
