package app.trending2

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.ScrollButtonsBinding

/**
 * With kind 0, target and binding must be FilterSelectorItem and ScrollButtonsBinding, or the
 * casts throw.
 */
class SwitchingClickListener(
    private val target: Any,
    private val binding: ViewBinding,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val item = target as FilterSelectorItem
                val b = binding as ScrollButtonsBinding
                item.onGroupClick(b.fifthButton.text.toString())
                item.refreshButtons(b)
            }
        }
    }
}
