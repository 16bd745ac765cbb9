/*
 * Runs after the trending interstitial: finishes the dialog's host activity, then starts
 * PreviewTrendingActivity with extras filled from the loaded list and the tapped video.
 */
package app.scan

import analytics.DataState
import analytics.startActivityFromFragment
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.view.trending.detail.PreviewTrendingActivity

class OpenPreviewAction(
    val dialog: TrendingReferBottomSheetDialog,
    val state: DataState.Success<List<RemoteVideo>>,
    val video: RemoteVideo
) : () -> Unit {
    override fun invoke() {
        with(dialog) {
            // requireActivity throws if the dialog is no longer attached.
            requireActivity().finish()
            startActivityFromFragment(
                PreviewTrendingActivity::class.java,
                TrendingPreviewIntentSetup(state, video)
            )
        }
    }
}
