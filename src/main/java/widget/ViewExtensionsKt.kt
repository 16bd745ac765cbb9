package widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.LayoutRes

/**
 * Inflates the layout resource [layoutResId] with this view group's context,
 * using [root] for the layout params without attaching the result to it.
 *
 * Example Usage
 * ```
 * override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
 *  return ViewHolder(parent.inflate(R.layout.view_item, parent))
 *  }
 * ..//
 *  inner class ViewHolder(view: View): RecyclerView.ViewHolder(view)
 * ```
 */
fun ViewGroup.inflate(@LayoutRes layoutResId: Int, root: ViewGroup?): View {
    // attachToRoot is false, so the caller, such as a RecyclerView, adds the view itself. root
    // only supplies layout params.
    return LayoutInflater.from(context).inflate(layoutResId, root, false)
}

/**
 * Returns whether or not this [View] Element
 * is being laid out from Right to Left or Left to Right
 */
fun <T : View> T.isRtl() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

// Is Visible Extension; a button also needs non-blank text
fun <T : View> T.isVisible(): Boolean {
    // A button counts only when VISIBLE and its text has a non-whitespace character. Other views
    // check their own visibility alone, ignoring parents.
    return when (this) {
        is Button -> visibility == View.VISIBLE && text.trim().isNotBlank()
        else -> visibility == View.VISIBLE
    }
}
