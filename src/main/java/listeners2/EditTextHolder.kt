package listeners2

import android.widget.EditText

/**
 * A text field's end-icon holder (clear text, password toggle) as MultiClickListener and
 * ViewClickListener kind 0 use it: the field, and the icon state to refresh after a change. Nothing
 * in the app builds those listeners with kind 0 yet, so nothing implements this.
 */
interface EditTextHolder {
    val editText: EditText?
    fun refreshState()
}
