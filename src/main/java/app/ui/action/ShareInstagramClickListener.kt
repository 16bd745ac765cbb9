/*
 * Type-dispatched click listener that shares to a given app package, opens the generic share path,
 * or selects a filter item. The meaning of target depends on type.
 */
package app.ui.action

import analytics.logEvent
import android.view.View
import app.filter2.FilterItemHolder

class ShareInstagramClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as ShareFragment
                fragment.shareVideo("com.instagram.android")
            }
            1 -> {
                val fragment = target as app.ui.ShareFragment
                logEvent("Result_Click_Share_Other")
                // This call passes no package name, unlike the sibling listeners' share calls.
                fragment.shareFile()
            }
            else -> {
                // The holder selects its own current item.
                val fragment = target as FilterItemHolder
                fragment.onSelected(fragment.item)
            }
        }
    }
}
