/*
 * Click handler for the third filter button that reports its label through onGroupClick, then
 * calls refreshButtons so the highlight is recomputed.
 */
package app.trending2

import android.view.View
import app.binding.ScrollButtonsBinding

class ButtonGroup3ClickListener(
    private val item: FilterSelectorItem,
    private val binding: ScrollButtonsBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.onGroupClick(binding.thirdButton.text.toString())
        item.refreshButtons(binding)
    }
}
