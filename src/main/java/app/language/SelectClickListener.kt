/*
 * Passes taps on a language card to the adapter's onClick callback.
 */
package app.language

import android.view.View

class SelectClickListener(val owner: ChooseLanguageAdapter, val item: LanguageWrapper) :
        android.view.View.OnClickListener {
    override fun onClick(it: View) {
        owner.onClick(this.item)
    }
}
