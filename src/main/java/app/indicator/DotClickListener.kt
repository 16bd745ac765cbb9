/*
 * Handles a tap on one indicator dot by passing its position to the indicator's pager.
 */
package app.indicator

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Click listener for an individual page-indicator dot.
 */
class DotClickListener(val indicator: DotsIndicator, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // A missing pager counts as zero pages, so taps with no pager or past the last page do
        // nothing.
        if (indicator.dotsClickable && position < (indicator.pager?.count ?: 0)) {
            indicator.pager!!.c(position)
        }
    }
}
