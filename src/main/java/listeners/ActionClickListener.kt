/*
 * Routes a view click to one of three actions, chosen by the ordinal given at construction and run
 * on self cast to the matching type. Ordinal 1 restarts the fifth filter animation, ordinal 2
 * handles back on the result screen, and any other value opens the premium screen. The ordinal and
 * the type of self must agree, or the cast throws ClassCastException.
 */
package listeners

import analytics.OnceGate
import analytics.logEvent
import android.util.Log
import android.view.View
import app.scan.OnGetFreeScanFragment
import app.ui.ResultFragment
import com.master.timewarp.view.preview.PreviewState
import com.master.timewarp.view.premium.PremiumActivity
import overlay.FilterOverlayView

/** Click handler shared by several screens; [ordinal] selects which one runs on [self]. */
class ActionClickListener(val self: Any, val ordinal: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (ordinal) {
            1 -> {
                with(self as FilterOverlayView) {
                    Log.d("TAG", "start: filter5")
                    // The old job is cancelled before the field is overwritten, because afterwards
                    // nothing here still refers to it.
                    filterJob5.cancel()
                    filterJob5 = startFilterAnimation(binding.ivFilter5) {}
                }
            }
            2 -> {
                with(self as ResultFragment) {
                    logEvent("Result_Click_Back")
                    with(previewViewModel) {
                        // Exit is posted only when nothing is processing; otherwise the click
                        // deletes the result files, passing false, and does not exit.
                        if (!isProcessing) mutableState.postValue(OnceGate(PreviewState.Exit))
                        else deleteResultFiles(false)
                    }
                }
            }
            else -> with(self as OnGetFreeScanFragment) {
                logEvent("Popup_Click_Premium")
                PremiumActivity.Launcher.launch(requireContext())
                dismiss()
            }
        }
    }
}
