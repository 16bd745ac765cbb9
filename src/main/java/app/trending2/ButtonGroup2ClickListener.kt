/*
 * Click handler for the second filter button that passes that button's current label to
 * onGroupClick and then restyles the row.
 */
package app.trending2

import android.view.View
import app.binding.ScrollButtonsBinding

class ButtonGroup2ClickListener(
    private val item: FilterSelectorItem,
    private val binding: ScrollButtonsBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.onGroupClick(binding.secondButton.text.toString())
        item.refreshButtons(binding)
    }
}
