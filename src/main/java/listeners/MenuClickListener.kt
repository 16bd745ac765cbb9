/*
 * Dispatches a click by ordinal to one of four screens, casting self to that screen's type. The
 * actions are closing the gallery detail activity, leaving the share screen through an
 * interstitial, opening premium from the out-of-scans popup, and requesting settings from
 * trending. Ordinal 0 or any value above 3 falls to the trending branch.
 */
package listeners

import analytics.OnceGate
import analytics.logEvent
import android.view.View
import app.scan.OutOfFreeScanFragment
import app.ui.ShareFragment
import app.ui.action.GalleryDetailFragment
import com.master.timewarp.view.main.HomeSideEffect.MainEventOpen
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.trending.trending_home.TrendingFragment
import ads.AdsHelper

/** Click handler shared by several screens; [ordinal] selects which one runs on [self]. */
class MenuClickListener(val self: Any, val ordinal: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 0 only drove ExoPlayer's internal player-control dialog.
        when (ordinal) {
            // This finishes the host activity, not only the fragment.
            1 -> (self as GalleryDetailFragment).requireActivity().finish()
            2 -> {
                with(self as ShareFragment) {
                    logEvent("Share_Click_Back")
                    // The back step is passed to the ad call as a ShareBackPressAction built with
                    // this fragment.
                    AdsHelper.showInterstitialAds(requireActivity(), "ID_Inter_Share_Back", ShareFragment.ShareBackPressAction(this))
                }
            }
            3 -> {
                with(self as OutOfFreeScanFragment) {
                    logEvent("Popup_Click_Premium")
                    PremiumActivity.Launcher.launch(requireContext())
                    // The popup is dismissed only after the premium launch has been requested.
                    dismiss()
                }
            }
            else -> with(self as TrendingFragment) {
                logEvent("Home_Click_Settings")
                // Settings is not opened here; the request goes through the main view model's
                // navigation event.
                mainViewModel.navigationEvent.postValue(OnceGate(MainEventOpen))
            }
        }
    }
}
