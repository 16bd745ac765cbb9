/*
 * On the main thread, loads one randomly picked local filter image into the given ImageView with
 * Glide.
 */
package overlay

import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MysteryLaunchJob(
        private val owner: FilterOverlayView,
        private val imageView: ImageView
){

    public suspend fun launchJob(time: Long){
        withContext(Dispatchers.Main){
            try {
                val filterImages = owner.filterImages
                // Keeps entries whose url does not start with "http"; random() throws on an empty
                // result, and the catch below only prints that.
                val outputImages = filterImages.filter { !it.url.startsWith("http") }
                val randomImage = outputImages.random()
                Glide.with(owner.context)
                        .load(randomImage.url)
                        .into(imageView)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

}
