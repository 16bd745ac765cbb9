package le

import adapter.AdapterItem
import android.view.View
import androidx.viewbinding.ViewBinding

/** An [AdapterItem] that fills its row through a binding of the row's view. */
abstract class BaseBindingItem<T : ViewBinding> : AdapterItem {
    abstract fun bindView(viewBinding: T)
    abstract fun createBinding(view: View): T

    override fun bind(view: View) = bindView(createBinding(view))
}
