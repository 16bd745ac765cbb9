/*
 * Builds one list item per loaded video and submits them to the dialog's adapter. A tap shows an
 * interstitial ad, then runs OpenPreviewAction.
 */
package app.scan

import ads.AdsHelper
import analytics.DataState
import com.master.timewarp.model.RemoteVideo

suspend fun TrendingReferBottomSheetDialog.TrendingReferCollectCoroutine(
    videos: DataState<List<RemoteVideo>>,
    state: DataState.Success<List<RemoteVideo>>
) {
    // Guards against repeated clicks while the preview is being opened
    var defaultCode = false
    adapter.submitList(
        videos.value!!.map {
            TrendingReferItem(it) { video ->
                if (!defaultCode) {
                    defaultCode = true
                    // The flag clears 500 ms later, so a second tap within that window is ignored.
                    binding.root.postDelayed({ defaultCode = false }, 500L)
                    AdsHelper.showInterstitialAds(
                        requireActivity(),
                        "ID_Inter_Camera_Trending",
                        OpenPreviewAction(
                            this,
                            state,
                            video
                        )
                    )
                }
            }
        }
    )
}
