/*
 * Keeps its rows in an AsyncListDiffer. The constructor's list is submitted at once, and later
 * lists from submitList are diffed in the background and then applied to this adapter. The item
 * count and getItem both read the differ's current list, and every row uses one view type.
 */
package app.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView adapter over a list diffed with [diff]; subclasses create and bind the rows. */
abstract class BaseAdapter<T : Any>(diff: DiffUtil.ItemCallback<T>, list: List<T>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val differ = AsyncListDiffer(this, diff).apply { submitList(list) }

    abstract fun onCreateItemHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindItem(holder: RecyclerView.ViewHolder?, position: Int)

    /**
     * Gives null for a position outside the current list instead of throwing.
     */
    fun getItem(position: Int): T? = differ.currentList.getOrNull(position)

    fun submitList(list: List<T>?) = differ.submitList(list)

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateItemHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindItem(holder, position)
}
