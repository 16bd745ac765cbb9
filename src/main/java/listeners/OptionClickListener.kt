/*
 * Handles option clicks for four screens, with the ordinal choosing the branch and the type self
 * is cast to. The branches delete from gallery detail, share to a video app from the share screen,
 * cancel the out-of-scans popup, or request premium from trending.
 */
package listeners

import analytics.OnceGate
import analytics.logEvent
import android.view.View
import app.dialogs.DeleteSheetDialog
import app.scan.OutOfFreeScanFragment
import app.ui.ShareFragment
import app.ui.action.GalleryDetailFragment
import app.ui.action.GalleryDetailFragment.DeleteDialogListener
import com.master.timewarp.view.main.HomeSideEffect.MainEventPremium
import com.master.timewarp.view.trending.trending_home.TrendingFragment

/** Click handler shared by several screens; [ordinal] selects which one runs on [self]. */
class OptionClickListener(val self: Any, val ordinal: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 0 only drove ExoPlayer's internal track-selection dialog.
        when (ordinal) {
            1 -> (self as GalleryDetailFragment).run {
                DeleteSheetDialog().apply {
                    // Inside apply, this is the dialog and this@run is the fragment, so the
                    // listener gets both.
                    listener = DeleteDialogListener(this@run, this)
                }.show(childFragmentManager, null)
            }
            2 -> (self as ShareFragment).run {
                logEvent("Result_Click_Share_Tiktok")
                // Two package names are passed, and shareFile decides how they are used.
                shareFile("com.ss.android.ugc.trill", "com.zhiliaoapp.musically")
            }
            3 -> {
                with(self as OutOfFreeScanFragment) {
                    logEvent("Popup_Click_Cancel")
                    dismiss()
                }
            }
            else -> (self as TrendingFragment).mainViewModel.navigationEvent.postValue(OnceGate(MainEventPremium))
        }
    }
}
