/*
 * Handles a tap on a result video: logs it, shows an interstitial, then opens the scanner with its
 * overlay type.
 */
package app.ui

import ads.AdsHelper
import analytics.logEvent
import app.scan.viewmodel.ScanLauncher
import com.master.timewarp.model.RemoteVideo

class FilterClickAction(private val fragment: ResultFragment) : (RemoteVideo) -> Unit {
  override fun invoke(video: RemoteVideo) {
    logEvent("Result_Click_Filter")
    AdsHelper.showInterstitialAds(fragment.requireActivity(), "ID_Inter_Results_Filter") {
      ScanLauncher.launch(fragment.requireContext(), overlayType = video.overlayType)
      // This runs only inside the ad's completion callback, after the scanner launch.
      fragment.requireActivity().finish()
    }
  }
}
