package listeners

import ads.AdsHelper
import analytics.logEvent
import android.util.Log
import android.view.View
import app.scan.OnGetFreeScanFragment
import app.scan.OnGetFreeScanFragment.OnGetFreeScanConfirm
import app.scan.OnGetFreeScanFragment.OnGetFreeScanDismiss
import overlay.FilterOverlayView

/** Click handler shared by several screens; [ordinal] selects which one runs on [self]. */
class FilterClickListener(val self: Any, val ordinal: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // ordinal must match the type of self, or the cast throws ClassCastException.
        // Kind 0 only drove ExoPlayer's internal player-control view.
        when (ordinal) {
            1 -> {
                with(self as FilterOverlayView) {
                    Log.d("TAG", "start: filter4")
                    // The running job is cancelled first, so two animations never drive ivFilter4
                    // at once.
                    filterJob4.cancel()
                    filterJob4 = startFilterAnimation(binding.ivFilter4) {}
                }
            }
            else -> {
                with(self as OnGetFreeScanFragment) {
                    logEvent("Popup_Click_Watchads")
                    // Confirm and dismiss each get their own callback bound to this fragment.
                    AdsHelper.showRewardedAds(requireActivity(), OnGetFreeScanConfirm(this), OnGetFreeScanDismiss(this))
                }
            }
        }
    }
}
