/*
 * Shows a selectable list of languages, each row with a flag, a localized name and a radio button.
 * onCreateItemHolder inflates rows through data binding, and onBindItem fills and styles them by
 * isSelected. Clicks on either the card or the radio button go to the onClick lambda that the
 * owner passes in. Lists come in through BaseAdapter, and the companion's DIFF_CALLBACK decides
 * which rows are rebound after a new list is submitted.
 */
package app.language

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.FunctionItemCallback
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.binding.RadioItemBinding
import com.mycartooncharacter.princess.prince.R

class ChooseLanguageAdapter(context: Context, val onClick: (LanguageWrapper) -> Unit) :
        BaseAdapter<LanguageWrapper>(DIFF_CALLBACK, emptyList(), context) {

    override fun onCreateItemHolder(
            parent: android.view.ViewGroup
    ): RecyclerView.ViewHolder {
        return ChooseLanguageViewHolder(
                DataBindingUtil.inflate<RadioItemBinding>(
                        android.view.LayoutInflater.from(parent.getContext()),
                        R.layout.layout_item_language,
                        parent,
                        false,
                        DataBindingUtil.getDefaultComponent()
                )
        )
    }

    /**
     * The holder is cast to ChooseLanguageViewHolder, so every holder must come from
     * onCreateItemHolder; countryName is a string resource id, resolved with the row's own
     * context.
     */
    override fun onBindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        val viewHolder = holder as ChooseLanguageViewHolder
        val item = getItem(position) as LanguageWrapper
        val b = viewHolder.binding
        b.iconImage.setImageResource(item.flag)
        b.titleText.setText(viewHolder.itemView.getContext().getString(item.countryName))
        b.radioButton.setChecked(item.isSelected)
        val owner = this


        // Both branches set the stroke, the title color and the font, so a recycled row never
        // keeps the styling of the item it showed before.
        if (item.isSelected) {
            b.cardView.setStrokeColor(android.graphics.Color.parseColor("#F87C56"))
            b.titleText.setTextColor(android.graphics.Color.parseColor("#F87C56"))
            b.titleText.setTypeface(
                    androidx.core.content.res.ResourcesCompat.getFont(
                            owner.context,
                            R.font.nunito_sans_extrabold
                    )
            )
        } else {
            // Unselected cards show no visible border.
            b.cardView.setStrokeColor(Color.TRANSPARENT)
            b.titleText.setTextColor(android.graphics.Color.parseColor("#20293C"))
            b.titleText.setTypeface(
                    androidx.core.content.res.ResourcesCompat.getFont(
                            owner.context,
                            R.font.nunito_sans
                    )
            )
        }
        // The card and the radio button report the same item, so tapping either one has the same
        // effect.
        b.cardView.setOnClickListener(SelectClickListener(owner, item))
        b.radioButton.setOnClickListener(CheckClickListener(owner, item))
    }

    inner class ChooseLanguageViewHolder(binding: RadioItemBinding) :
            BaseViewHolder<RadioItemBinding>(binding)

    companion object {

        /**
         * Two entries are the same row when their country codes match; nothing else is compared.
         */
        object AreItemsSameFn :
                (LanguageWrapper, LanguageWrapper) -> Boolean {
            override fun invoke(new: LanguageWrapper, old: LanguageWrapper): Boolean {
                return new.countryCode == old.countryCode
            }
        }

        /**
         * Only isSelected is compared, so when only the selection moves, just the old and new
         * selected rows are rebound; a change to the flag or name alone causes no rebind.
         */
        object AreContentsSameFn :
                (LanguageWrapper, LanguageWrapper) -> Boolean {
            override fun invoke(new: LanguageWrapper, old: LanguageWrapper): Boolean {
                return new.isSelected == old.isSelected
            }
        }

        val DIFF_CALLBACK: FunctionItemCallback<LanguageWrapper> =
                FunctionItemCallback(
                        AreItemsSameFn,
                        AreContentsSameFn
                )
    }
}
