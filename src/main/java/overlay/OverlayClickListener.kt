/*
 * Handles a click by the integer given at construction: 0 restarts the first filter image's
 * animation on a FilterOverlayView, and any other value closes a PushToCameraDialog.
 */
package overlay

import android.util.Log
import android.view.View
import app.dialogs.PushToCameraDialog

class OverlayClickListener(private val owner: Any, private val context: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (context) {
            0 -> {
                val filterOverlay = owner as FilterOverlayView
                Log.d("TAG", "start: filter1")
                // Cancelled before it is replaced, so repeated clicks leave one animation on that
                // image.
                filterOverlay.filterJob1.cancel()
                filterOverlay.filterJob1 =
                    filterOverlay.startFilterAnimation(filterOverlay.binding.ivFilter1) {}
            }

            else -> {
                val dialog = owner as PushToCameraDialog
                // The dialog is dismissed before onStayIn runs.
                dialog.dismiss()
                dialog.onStayIn.invoke()
            }
        }

    }
}
