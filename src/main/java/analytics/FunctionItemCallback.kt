package analytics

import androidx.recyclerview.widget.DiffUtil

/** DiffUtil callback built from two comparisons, each given (new item, old item). */
class FunctionItemCallback<T : Any>(
    private val areItemsSame: (T, T) -> Boolean,
    private val areContentsSame: (T, T) -> Boolean
) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = areItemsSame(newItem, oldItem)

    override fun areContentsTheSame(oldItem: T, newItem: T) = areContentsSame(newItem, oldItem)
}
