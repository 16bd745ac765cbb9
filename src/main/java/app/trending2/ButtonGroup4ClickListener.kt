/*
 * Click handler for the fourth filter button that sends its label to onGroupClick and then
 * restyles every button in the row.
 */
package app.trending2

import android.view.View
import app.binding.ScrollButtonsBinding

class ButtonGroup4ClickListener(
    private val item: FilterSelectorItem,
    private val binding: ScrollButtonsBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.onGroupClick(binding.fourthButton.text.toString())
        item.refreshButtons(binding)
    }
}
