/*
 * Dispatches clicks by kind: 0 passes the click to s7_2.a, 1 restarts the third filter animation,
 * and any other value submits and then cancels a survey dialog.
 */
package app.listeners

import android.util.Log
import android.view.View
import com.inmobi.media.s7_2
import overlay.FilterOverlayView
import survey2.SurveyDialog

class FilterClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> s7_2.a(target as s7_2, view)
            1 -> target_b(view)
            else -> target_c(view)
        }
    }

    private fun target_b(v: View) {
        val overlayView = target as FilterOverlayView
        Log.d("TAG", "start: filter3")
        // The previous job is cancelled before its replacement is stored in the same field.
        overlayView.filterJob3.cancel(null)
        overlayView.filterJob3 = overlayView.startFilterAnimation(overlayView.binding.ivFilter3, FilterOverlayView.BooleanSink3)
    }

    private fun target_c(v: View) {
        val dialog = target as SurveyDialog
        dialog.onSubmit()
        dialog.cancel()
    }
}
