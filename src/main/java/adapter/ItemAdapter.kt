/*
 * Holds a list of items whose rows inflate and fill themselves: submitList copies the given list
 * and redraws every row, each item's layout resource serves as its view type, and
 * onCreateViewHolder inflates that type directly.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView adapter over a list of [AdapterItem]s; each row is inflated from its item's layout. */
open class ItemAdapter<T : AdapterItem> : RecyclerView.Adapter<ItemAdapter.Holder>() {
    private val items = ArrayList<T>()

    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Rows that share a layout therefore share recycled holders.
     */
    override fun getItemViewType(position: Int) = items[position].layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = items[position].bind(holder.itemView)

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
