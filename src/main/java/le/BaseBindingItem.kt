package le

import adapter.AdapterItem
import android.view.View
import androidx.viewbinding.ViewBinding
import com.mycartooncharacter.princess.prince.R

/** An [AdapterItem] that fills its row through a binding of the row's view, made once per row view. */
abstract class BaseBindingItem<T : ViewBinding> : AdapterItem {
    abstract fun bindView(viewBinding: T)
    abstract fun createBinding(view: View): T

    override fun bind(view: View) {
        @Suppress("UNCHECKED_CAST")
        val binding = view.getTag(R.id.item_binding) as T? ?: createBinding(view).also { view.setTag(R.id.item_binding, it) }
        bindView(binding)
    }
}
