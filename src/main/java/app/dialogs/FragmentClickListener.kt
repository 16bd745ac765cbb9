/*
 * Dispatches clicks by kind: 0 cancels a delete-confirm dialog, 1 logs and sends a mode-change
 * action to the camera scan state, and any other value hides the gallery popup and turns on
 * selection mode.
 */
package app.dialogs

import analytics.consumeValue
import analytics.hide
import analytics.logEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.scan.viewmodel.SetModeSecondAction
import app.trending.TrendingFragment2
import com.master.timewarp.view.gallery.GalleryViewModel
import com.master.timewarp.view.scan.CameraControlFragment

class FragmentClickListener(val target: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> target_a(view)
            1 -> target_b(view)
            else -> target_c(view)
        }
    }

    private fun target_a(v: View) {
        val t = target as DeleteConfirmDialog
        try {
            // Dismisses first and then notifies onCancel, the reverse of the delete path, and any
            // exception is printed and dropped.
            t.dismiss()
            val listener = t.listener
            listener?.onCancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun target_b(v: View) {
        val fragment = target as CameraControlFragment
        logEvent("Camera_Click_Filter")
        fragment.cameraViewModel.scanState.consumeValue(SetModeSecondAction)
    }

    private fun target_c(v: View) {
        val tf = target as TrendingFragment2
        logEvent("Gallery_Click_Option_Select")
        val galleryViewModel = tf.galleryViewModel
        tf.binding.popUpMoreContainer.hide()

        val selectionMode = galleryViewModel.selectionMode
        // Only an explicit false is flipped. A null value is left as it is, and a value that is
        // already true is not posted again.
        if (selectionMode.value == false) {
            // postValue delivers on the main thread later, so observers see true only after this
            // click handler returns.
            selectionMode.postValue(true)
        }
    }
}
