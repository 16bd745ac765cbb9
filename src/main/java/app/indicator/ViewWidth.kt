/*
 * Sets a view's layout width in pixels and asks for a new layout pass.
 */
package app.indicator

import android.view.View

fun setWidth(width:Int, view:View){
    view.layoutParams.width = width
    view.requestLayout()
}
