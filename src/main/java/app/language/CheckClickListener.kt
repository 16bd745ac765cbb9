/*
 * Passes clicks on a language row's radio button to the adapter's onClick, with the bound item.
 */
package app.language

import android.view.View

class CheckClickListener(val owner: ChooseLanguageAdapter, val item: LanguageWrapper) :
        android.view.View.OnClickListener {
    override fun onClick(it: View) {
        owner.onClick(this.item)
    }
}
