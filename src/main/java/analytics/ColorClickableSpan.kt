/*
 * A clickable span that paints its text in a fixed color and, on click, collapses the selection,
 * redraws the view, then runs the paired listener.
 */
package analytics

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ColorClickableSpan(
    private val color: Int,
    private val action: Pair<String, View.OnClickListener>,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The widget must be a TextView with Spannable text, or these casts throw; selecting at 0
        // moves the cursor to the start.
        Selection.setSelection((widget as TextView).text as Spannable, 0)
        widget.invalidate()
        action.second.onClick(widget)
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
    }
}
