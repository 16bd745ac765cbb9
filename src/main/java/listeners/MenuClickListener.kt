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
import com.google.android.exoplayer2.ui.d_2
import ads.AdsHelper

/** Click handler shared by several screens; [ordinal] selects which one runs on [self]. */
class MenuClickListener(val self: Any, val ordinal: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (ordinal) {
            0 -> {
                with(self as d_2.f) {
                    // Rows 0 and 1 pass m0 and r0 to e. Any other row dismisses n0 instead.
                    val which: Int = adapterPosition
                    val playerSelectionDialog: d_2 = `this$0`
                    if (which == 0) {
                        playerSelectionDialog.e(playerSelectionDialog.m0)
                    } else if (which == 1) {
                        playerSelectionDialog.e(playerSelectionDialog.r0)
                    } else {
                        playerSelectionDialog.n0.dismiss()
                    }
                }
            }
            1 -> (self as GalleryDetailFragment).requireActivity().finish()
            2 -> {
                with(self as ShareFragment) {
                    logEvent("Share_Click_Back")
                    // GoHome runs after the interstitial finishes.
                    AdsHelper.showInterstitialAds(requireActivity(), "ID_Inter_Share_Back", ShareFragment.GoHome(this))
                }
            }
            3 -> {
                with(self as OutOfFreeScanFragment) {
                    logEvent("Popup_Click_Premium")
                    PremiumActivity.Launcher.launch(requireContext())
                    dismiss()
                }
            }
            else -> with(self as TrendingFragment) {
                logEvent("Home_Click_Settings")
                // postValue is used so the event can be sent from any thread. It is delivered on
                // the main thread.
                mainViewModel.navigationEvent.postValue(OnceGate(MainEventOpen))
            }
        }
    }
}
