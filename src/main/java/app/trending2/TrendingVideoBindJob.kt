/*
 * Fills an ItemHotFilterBinding from the video held by a MainViewModel, switching to the main
 * dispatcher because the work touches views.
 */
package app.trending2

import analytics.ImageResource
import analytics.formatCount
import analytics.loadImage
import app.binding.ItemHotFilterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TrendingVideoBindJob {
    suspend fun bindTrendingVideo(binding: ItemHotFilterBinding, item: MainViewModel) {
        val video = item.video
        withContext(Dispatchers.Main) {
            with(binding) {
                root.setOnClickListener(PremiumIntentConfig(binding, item))
                tvDescription.isSelected = true
                tvDescription.text = video.description
                tvPrompt.text = video.name
                // Falls back to the label "Monthly" when the video has no filterStyle.
                tvSubscription.text = video.filterStyle?.name ?: "Monthly"
                tvLikeCount.text =
                    item.video.like.formatCount()
                // Any exception thrown while loading the avatar is printed and swallowed, so the
                // text fields set above stay bound.
                try {
                    ivAvatar.loadImage(ImageResource.UrlImage(video.thumb), ThumbnailRequestConfig)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
