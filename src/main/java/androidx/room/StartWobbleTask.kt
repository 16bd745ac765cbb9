package androidx.room

import com.daimajia.androidanimations.library.YoYo
import com.master.timewarp.view.scan.GPUCameraActivity
import app.binding.PushPromptBinding
import app.dialogs.PushToCameraDialog

/** Runs one of several deferred tasks, selected by [kind]. */
class StartWobbleTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Each branch casts target to its own type, so the wrong target for kind throws ClassCastException.
     */
    override fun run() {
        // Kinds 0-3 only called library internals that exist nowhere.
        when (kind) {
            4 -> {
                val dialog = target as PushToCameraDialog
                val binding = dialog.binding as PushPromptBinding
                // repeat(-1) loops without end, each cycle lasting 600. The YoYo handle is kept on
                // the dialog so the wobble can be stopped later.
                dialog.animator = YoYo.with(PushToCameraDialog.WobbleAnimator())
                    .repeat(-1)
                    .duration(600L)
                    .playOn(binding.btPushToCamera)
            }
            else -> {
                val activity = target as GPUCameraActivity
                activity.setUpCamera()
            }
        }
    }
}
