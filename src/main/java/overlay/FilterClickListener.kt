/*
 * Routes a click to one of three actions chosen by the integer given at construction, casting the
 * untyped owner to the type that case expects, so a mismatched pair throws ClassCastException. 0
 * restarts the sixth filter image's animation, 1 shows an interstitial ad from the results screen,
 * and any other value logs and dismisses a popup.
 */
package overlay

import ads.AdsHelper
import android.util.Log
import android.view.View
import analytics.logEvent
import app.scan.OnGetFreeScanFragment
import app.ui.ResultFragment

class FilterClickListener(private val owner: Any, private val context: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (context) {
            0 -> {
                val filterOverlay = owner as FilterOverlayView
                Log.d("TAG", "start: filter6")
                // The running job is cancelled before a new one is stored, so repeated clicks
                // leave one animation on that image.
                filterOverlay.filterJob6.cancel()
                filterOverlay.filterJob6 =
                    filterOverlay.startFilterAnimation(filterOverlay.binding.ivFilter6) {}
            }

            1 -> {
                val fragment = owner as ResultFragment
                logEvent("Result_Click_Home")
                AdsHelper.showInterstitialAds(
                    fragment.requireActivity(), "ID_Interstitial_Preview", fragment.onClosed
                )
            }

            else -> {
                val fragment = owner as OnGetFreeScanFragment
                logEvent("Popup_Click_Cancel")
                fragment.dismiss()
            }
        }
    }
}
