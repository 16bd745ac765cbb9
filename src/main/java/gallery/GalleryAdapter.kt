/*
 * Binds ItemGalleryState items into RecyclerView rows, each showing a thumbnail, filter name,
 * duration and a selection button that is visible only in selection mode. Row clicks, long clicks
 * and selection-button taps go through per-item listener objects back to the three constructor
 * callbacks, each carrying the bound item. Diffing uses GalleryDiffCallback, which matches rows by
 * videoId and compares only the two selection flags.
 */
package gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.ImageResource
import analytics.formatDuration
import analytics.loadImage
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.binding.FilterItemBinding3
import com.mycartooncharacter.princess.prince.R

internal class GalleryAdapter(
    context: Context,
    val onClick: (ItemGalleryState) -> Unit,
    val onLongClick: (ItemGalleryState) -> Unit,
    val onSelectedClick: (ItemGalleryState) -> Unit
) : BaseAdapter<ItemGalleryState>(ITEM_CALLBACK, emptyList(), context) {

    override fun onCreateItemHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GalleryViewHolder(
            FilterItemBinding3.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        val binding: FilterItemBinding3 = (holder as GalleryViewHolder).binding
        // A null item returns before any view or listener is set, so the row keeps whatever it
        // showed before.
        val item = getItem(position) ?: return
        val (result, isSelected, isSelectedMode) = item
        binding.ivThumb.loadImage(ImageResource.UrlImage(result.url), ThumbnailConfigurer)
        binding.tvFilterName.text = result.filter.toString()
        binding.tvDuration.text = formatDuration(result.duration)
        binding.btSelected.visibility = if (isSelectedMode) View.VISIBLE else View.GONE
        // The checked or unchecked icon follows isSelected even while the button is hidden.
        binding.btSelected.setImageResource(if (isSelected) R.drawable.ic_gallery_item_check else R.drawable.ic_gallery_iten_uncheck)
        // Listeners are created anew on each bind, so each one holds the item bound now rather
        // than the one a recycled row showed earlier.
        binding.root.setOnClickListener(ActionClickListener(0, this, item))
        binding.root.setOnLongClickListener(GalleryLongClickListener(this, item))
        binding.btSelected.setOnClickListener(GallerySelectClickListener(this, item))

    }

    internal class GalleryDiffCallback : DiffUtil.ItemCallback<ItemGalleryState>() {
        override fun areItemsTheSame(oldItem: ItemGalleryState, newItem: ItemGalleryState): Boolean {
            return oldItem.result.videoId == newItem.result.videoId
        }

        override fun areContentsTheSame(oldItem: ItemGalleryState, newItem: ItemGalleryState): Boolean {
            // URL, filter and duration are not compared, so a change to only those fields leaves
            // the row as it was drawn.
            return oldItem.isSelected == newItem.isSelected && oldItem.isSelectedMode == newItem.isSelectedMode
        }


    }


    companion object {
        val ITEM_CALLBACK: DiffUtil.ItemCallback<ItemGalleryState> =
            GalleryDiffCallback()
    }

    internal inner class GalleryViewHolder(binding: FilterItemBinding3) :
        BaseViewHolder<FilterItemBinding3>(binding)
}
