package androidx.room

import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1mSDK
import com.daimajia.androidanimations.library.YoYo
import com.master.timewarp.view.scan.GPUCameraActivity
import app.binding.PushPromptBinding
import app.dialogs.PushToCameraDialog

/** Runs one of several deferred tasks, selected by [c]. */
class n_2(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {
    /**
     * Each branch casts d to its own type, so the wrong d for c throws ClassCastException.
     */
    override fun run() {
        when (c) {
            0 -> {
                val statement = d as QueryInterceptorStatement
                QueryInterceptorStatement.g(statement)
            }
            1 -> {
                val sdks = d as Array<AFg1mSDK>
                AFLogger.a(sdks)
            }
            2 -> {
                val view = d as com.google.android.exoplayer2.ui.d_2
                view.o()
            }
            3 -> {
                val view = d as com.ironsource.mediationsdk.testSuite.c.a_2
                com.ironsource.mediationsdk.testSuite.e.b_2.c(view)
            }
            4 -> {
                val dialog = d as PushToCameraDialog
                val binding = dialog.binding as PushPromptBinding
                // repeat(-1) loops without end, each cycle lasting 600. The YoYo handle is kept on
                // the dialog so the wobble can be stopped later.
                dialog.animator = YoYo.with(PushToCameraDialog.WobbleAnimator())
                    .repeat(-1)
                    .duration(600L)
                    .playOn(binding.btPushToCamera)
            }
            else -> {
                val activity = d as GPUCameraActivity
                activity.startCamera()
            }
        }
    }
}
