/*
 * Type-dispatched click listener. Type 0 shares a video with no package given. Type 1 closes an
 * update sheet. Every other type sets a recording time of 60. The cast of target follows the type.
 */
package app.ui.action

import android.view.View
import app.dialog.OptionalUpdateSheet
import com.master.timewarp.view.widget.WidgetTimeOption
import filter.LocalData

class WidgetClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {

                val fragment = target as ShareFragment
                fragment.shareVideo()
            }
            1 -> {
                val fragment = target as OptionalUpdateSheet
                // The sheet is only dismissed; its listener is not invoked, unlike type 1 in
                // TutorialClickListener.
                fragment.dismiss()

            }
            else -> {
                val fragment = target as WidgetTimeOption
                LocalData.setTimeRecord(60)
                fragment.playTapAnimation(view)
            }
        }
    }
}
