/*
 * Routes a click to one of four clear or remove actions, chosen by the kind given at construction:
 * 0 confirms a delete dialog, 1 closes a watermark dialog, 2 drops the camera's chosen sound, and
 * any other value wipes the gallery. Each handler casts target to the type its branch expects, so
 * a kind paired with the wrong target throws ClassCastException on click.
 */
package app.dialogs

import analytics.hide
import analytics.logEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.export.ExportResult
import app.scan.viewmodel.SoundViewModel
import app.trending.TrendingFragment2
import app.ui.RemoveWatermarkDialog
import com.master.timewarp.model.Sound
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.gallery.GalleryViewModel
import com.master.timewarp.view.scan.CameraControlFragment
import gallery.DeleteAllGalleryAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearClickListener(val target: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> target_a(view)
            1 -> target_b(view)
            2 -> target_c(view)
            else -> target_d(view)
        }
    }

    private fun target_a(v: View) {
        val t = target as DeleteConfirmDialog
        try {
            val listener = t.listener
            // The delete callback runs before dismiss, and any exception is printed and swallowed,
            // so if onDelete throws, the dialog is not dismissed.
            listener?.onDelete()
            t.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun target_b(v: View) {
        val rwd = target as RemoveWatermarkDialog
        rwd.dismiss()
    }

    private fun target_c(v: View) {
        val fragment = target as CameraControlFragment
        logEvent("Camera_Click_Remove")
        val viewModel = fragment.recordViewModel
        // Clears the in-memory choice and saves the placeholder sound's id, so the view model and
        // the stored preference both point to no real sound.
        viewModel.selectedSound = null
        SharePreferenceExt.setChosenSoundId(Sound.DUMMY.id)
        // Broadcasts the just-cleared selection on the default event bus.
        org.greenrobot.eventbus.EventBus.getDefault().post(ExportResult.SoundResult(viewModel.selectedSound))
    }

    private fun target_d(v: View) {
        val tf = target as TrendingFragment2
        logEvent("Gallery_Click_Option_Clear")
        val viewModel = tf.galleryViewModel
        // Starts the clear-all job in the view model's scope
        viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteAllGalleryAction(viewModel).execute() }
        // launch returns at once, so the popup hides before the deletion finishes.
        tf.binding.popUpMoreContainer.hide()
    }
}
