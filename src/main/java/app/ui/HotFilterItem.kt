/*
 * Binds one trending video into a hot-filter list row and tells the list whether two rows match.
 * bindView cancels the previous bind job, then fills text, the click handler and the thumbnail on
 * the main thread. A successful thumbnail load reveals the row's Lottie view through
 * LottieLoadListener. isSameAs compares identity by id and group, while hasSameContentAs compares
 * content by hash.
 */
package app.ui

import android.view.View
import android.graphics.drawable.Drawable
import adapter.AdapterItem
import analytics.formatCount
import analytics.loadImage
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import le.BaseBindingItem
import app.binding.ItemHotFilterBinding
import analytics.ImageResource
import com.master.timewarp.model.RemoteVideo
import com.mycartooncharacter.princess.prince.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class HotFilterItem(
    val remoteVideo: RemoteVideo,
    val onClick: (RemoteVideo) -> Unit
) : BaseBindingItem<ItemHotFilterBinding>(), CoroutineScope {

    /**
     * Only one bind job runs at a time. Each bindView cancels the last one so a reused row is not
     * filled by a stale bind.
     */
    var loadJob: Job? = null

    override fun bindView(binding: ItemHotFilterBinding) {
        with(binding) {
            loadJob?.cancel()
            // launch already runs on Dispatchers.Main from coroutineContext, so the withContext
            // below stays on the same thread.
            loadJob = launch {
                val video = remoteVideo
                withContext(Dispatchers.Main) {
                    // Kind 0 makes TaggedClickListener debounce the tap and pass remoteVideo to
                    // onClick.
                    layoutRoot.setOnClickListener(TaggedClickListener(0, this@with, this@HotFilterItem))
                    tvDescription.isSelected = true
                    tvDescription.text = video.description
                    tvName.text = video.name
                    // A null filterStyle shows the fixed label "Monthly".
                    tvFilterName.text = video.filterStyle?.name ?: "Monthly"
                    tvLikeCount.text = formatCount(remoteVideo.like)
                    try {
                        // The image is cached on disk in all forms and loaded at 0.75 of the
                        // target size. Exceptions thrown while starting the load are printed, not
                        // rethrown.
                        ivThumb.loadImage(ImageResource.UrlImage(video.thumb)) {
                            it.diskCacheStrategy(DiskCacheStrategy.ALL)
                            it.sizeMultiplier(0.75f)
                            @Suppress("UNCHECKED_CAST")
                            (it as RequestBuilder<Drawable>).listener(LottieLoadListener(this@with))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Any other item type matches only when it is this same instance.
     */
    fun isSameAs(other: AdapterItem): Boolean {
        if (other is HotFilterItem) {
            val remoteVideo = remoteVideo
            val otherRemoteVideo = other.remoteVideo
            return remoteVideo.id == otherRemoteVideo.id && remoteVideo.group == otherRemoteVideo.group
        }
        return other === this
    }

    override fun createBinding(view: View): ItemHotFilterBinding {
        return ItemHotFilterBinding.bind(view)
    }

    override val layoutRes: Int get() {
        return R.layout.layout_item_hot_filter
    }

    /**
     * Equal hashCodes count as equal content, so a hash collision would skip a needed rebind.
     */
    fun hasSameContentAs(other: AdapterItem): Boolean {
        return if (other is HotFilterItem) {
            remoteVideo.hashCode() == other.remoteVideo.hashCode()
        } else {
            equals(other)
        }
    }

    /**
     * The context has no Job, so launched work is cancelled only through loadJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
}
