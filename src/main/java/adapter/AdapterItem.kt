package adapter

import android.view.View

/** One row of an [ItemAdapter]: the layout it is inflated from and how it fills that view. */
interface AdapterItem {
    val layoutRes: Int
    fun bind(view: View)
}
