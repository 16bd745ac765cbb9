/*
 * List item for one trending video. bindView loads its thumbnail URL through GlideOptionsSetup and
 * makes a tap on the whole row report this item's video to onClick. createBinding and layoutRes
 * tie it to the trending-refer layout.
 */
package app.scan

import analytics.ImageResource
import analytics.loadImage
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.ThumbAnimationBinding
import com.master.timewarp.model.RemoteVideo
import com.mycartooncharacter.princess.prince.R
import le.BaseBindingItem

class TrendingReferItem(
    val video: RemoteVideo,
    val onClick: (RemoteVideo) -> Unit
) : BaseBindingItem<ViewBinding>() {
    companion object {
        const val defaultCode = 0
    }

    override fun bindView(viewBinding: ViewBinding) {
        // Safe only because createBinding always returns a ThumbAnimationBinding.
        val binding = viewBinding as ThumbAnimationBinding
        with(binding) {
            ivThumb.loadImage(ImageResource.UrlImage(video.thumb), GlideOptionsSetup(this))
            // The callback receives this item's own video, not whatever the row shows later.
            root.setOnClickListener { onClick(video) }
        }
    }

    override val layoutRes get() = R.layout.layout_item_trending_refer_from_camera

    override fun createBinding(view: View): ViewBinding {
        return ThumbAnimationBinding.bind(view)
    }
}
