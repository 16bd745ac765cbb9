/*
 * A list item that binds a row of six filter buttons from ScrollButtonsBinding and highlights
 * whichever button's label equals selectedGroup. bindView styles the row first, then attaches
 * click handlers; each handler passes its button's label to onGroupClick and afterwards calls
 * refreshButtons, so the highlight is recomputed from selectedGroup once the callback returns. The
 * second through fifth buttons use separate listener classes that repeat this pattern, and the
 * first and sixth use inline lambdas.
 */
package app.trending2

import analytics.dpToPx
import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import app.binding.ScrollButtonsBinding
import le.BaseBindingItem
import com.google.android.material.button.MaterialButton
import com.mycartooncharacter.princess.prince.R

/**
 * Item hiển thị một hàng gồm 6 nút lọc theo nhóm.
 * Mỗi click sẽ gọi callback truyền tên nhóm.
 */
class FilterSelectorItem(
    val onGroupClick: (String) -> Unit
) : BaseBindingItem<ScrollButtonsBinding>() {

    /**
     * Compared by exact string equality with each button's text; if no label matches, no button is
     * highlighted.
     */
    var selectedGroup: String = "Trending"

    override fun createBinding(view: View): ScrollButtonsBinding {
        return ScrollButtonsBinding.bind(view)
    }

    override val layoutRes: Int get() {
        return R.layout.layout_item_list_filter_selector
    }

    override fun bindView(viewBinding: ScrollButtonsBinding) {
        refreshButtons(viewBinding)

        // Gán listener
        viewBinding.firstButton.setOnClickListener {
            onGroupClick(viewBinding.firstButton.text.toString())
            refreshButtons(viewBinding)
        }
        viewBinding.secondButton.setOnClickListener(ButtonGroup2ClickListener(this, viewBinding))
        viewBinding.thirdButton.setOnClickListener(ButtonGroup3ClickListener(this, viewBinding))
        viewBinding.fourthButton.setOnClickListener(ButtonGroup4ClickListener(this, viewBinding))
        viewBinding.fifthButton.setOnClickListener(SwitchingClickListener(this, viewBinding, 0))
        viewBinding.sixthButton.setOnClickListener {
            onGroupClick(viewBinding.sixthButton.text.toString())
            refreshButtons(viewBinding)
        }

    }

    /**
     * Each call restyles all six buttons, so exactly the buttons whose label equals selectedGroup
     * end up selected, and two buttons sharing a label would both be highlighted.
     */
    fun refreshButtons(viewBinding: ScrollButtonsBinding) {
        styleButton(viewBinding.firstButton, selectedGroup == viewBinding.firstButton.text.toString())
        styleButton(viewBinding.secondButton, selectedGroup == viewBinding.secondButton.text.toString())
        styleButton(viewBinding.thirdButton, selectedGroup == viewBinding.thirdButton.text.toString())
        styleButton(viewBinding.fourthButton, selectedGroup == viewBinding.fourthButton.text.toString())
        styleButton(viewBinding.fifthButton, selectedGroup == viewBinding.fifthButton.text.toString())
        styleButton(viewBinding.sixthButton, selectedGroup == viewBinding.sixthButton.text.toString())
    }

    companion object {
        const val viewType = 0

        @JvmStatic
        fun styleButton(button: MaterialButton, selected: Boolean) {
            // Selected buttons get a filled background, bold font, no stroke and raised elevation;
            // the other branch resets each of these properties, so a restyled button keeps nothing
            // from its previous look.
            if (selected) {
                button.setBackgroundColor(Color.parseColor("#F87C56"))
                button.typeface = ResourcesCompat.getFont(button.context, R.font.nunito_sans_bold)
                button.strokeWidth = 0.dpToPx
                button.setTextColor(Color.WHITE)
                button.elevation = 8.dpToPx.toFloat()
            } else {
                button.setBackgroundColor(Color.TRANSPARENT)
                button.typeface = ResourcesCompat.getFont(button.context, R.font.nunito_sans)
                button.strokeWidth = 1.dpToPx
                button.setTextColor(Color.parseColor("#993F3939"))
                button.elevation = 0f
            }
        }
    }
}
