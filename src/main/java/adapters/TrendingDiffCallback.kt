package adapters

import androidx.recyclerview.widget.DiffUtil
import com.master.timewarp.model.RemoteVideo

/** Diffs the pager's current list against [newList]: same video by id, same content by equality. */
class TrendingDiffCallback(
    private val adapter: TrendingPagerAdapter,
    private val newList: List<RemoteVideo>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.list.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.list[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.list[oldItemPosition] == newList[newItemPosition]
}
