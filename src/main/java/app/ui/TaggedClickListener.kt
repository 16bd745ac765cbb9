/*
 * Routes a click by kind to one of two UI objects, casting target and payload to the types that
 * kind expects. Kind 0 opens a hot-filter video at most once per guarded window. Any other kind
 * selects a filter group and redraws its buttons.
 */
package app.ui

import android.view.View
import app.binding.ItemHotFilterBinding
import app.binding.ScrollButtonsBinding
import app.click.ClickGuard
import app.trending2.FilterSelectorItem
import app.tasks.DelayedTask

public class TaggedClickListener(kind: Int, target: Any, payload: Any) : View.OnClickListener {
    val kind: Int = kind
    val target: Any = target
    val payload: Any = payload

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val b: ItemHotFilterBinding = this.target as ItemHotFilterBinding
                val fragment: HotFilterItem = this.payload as HotFilterItem
                // ignore further clicks until the delayed task runs
                if (!ClickGuard.isClicked) {
                    // The guard is set before onClick runs, so a tap arriving during that call is
                    // dropped as well.
                    ClickGuard.isClicked = true
                    b.layoutRoot.postDelayed(DelayedTask(1), 500L)
                    fragment.onClick.invoke(fragment.remoteVideo)
                }
            }
            else -> {
                val fragment: FilterSelectorItem = this.target as FilterSelectorItem
                val b2: ScrollButtonsBinding = this.payload as ScrollButtonsBinding
                // The first button's visible text is used as the group name, so the label must
                // match a group.
                fragment.onGroupClick(b2.firstButton.text.toString())
                // The refresh runs after the group change so the buttons reflect the new
                // selection.
                fragment.refreshButtons(b2)
            }
        }
    }
}
