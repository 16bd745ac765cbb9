/*
 * Runs one of three click actions picked by kind, casting target to the type that branch expects,
 * so a mismatched kind and target throws ClassCastException at click time.
 */
package listeners2

import analytics.AppPrefs
import android.util.Log
import android.view.View
import app.dialogs.PushToCameraDialog
import overlay.FilterOverlayView

class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                (target as PreviewFragment).enableShowWaterMarks()
            }

            1 -> {
                val overlay = target as FilterOverlayView
                Log.d("TAG", "start: filter2")
                // The old job is cancelled before the result of startFilterAnimation overwrites
                // filterJob2, so the earlier job is not left running without a reference.
                overlay.filterJob2.cancel(null)
                val ivFilter2 = overlay.binding.ivFilter2
                overlay.filterJob2 = overlay.startFilterAnimation(ivFilter2) {}
            }

            else -> {
                // Every kind other than 0 or 1, negatives included, lands in this branch.
                val dialog = target as PushToCameraDialog
                val editor = AppPrefs.preferences.edit()
                editor.putBoolean("show_push_to_camera_from_trending", false)
                editor.apply()
                dialog.dismiss()
                // onStayIn runs after dismiss, whether or not the preference has reached disk.
                dialog.onStayIn.invoke()
            }
        }
    }
}
