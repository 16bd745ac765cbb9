package listeners

import analytics.hide
import android.util.Log
import android.view.View
import app.scan.TrendingReferItem
import app.ui.ResultFragment
import com.google.android.exoplayer2.ui.d_2
import com.ironsource.sdk.mediation.R
import overlay.FilterOverlayView
import overlay.FilterOverlayView.BooleanSink7

/** Click handler shared by several screens; [ordinal] selects which one runs on [self]. */
class TrackClickListener(val self: Any, val ordinal: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (ordinal) {
            0 -> {
                val selectionDialog = (self as d_2.a_2).`this$0$`
                selectionDialog.Q?.let { dispatcher ->
                    dispatcher.trackParameters = dispatcher.trackParameters
                        .buildUpon()
                        .setTrackType(1)
                        .setRendererIndex(1)
                        .build()
                    with(selectionDialog) {
                        l0.j[1] = resources.getString(R.string.exo_track_selection_auto)
                        n0.dismiss()
                    }
                }
            }
            1 -> {
                with(self as FilterOverlayView) {
                    Log.d("TAG", "start: filter7")
                    filterJob7.cancel()
                    filterJob7 = startFilterAnimation(binding.ivFilter7, BooleanSink7)
                }
            }
            2 -> {
                with(self as ResultFragment) {
                    binding.savedContainer.hide()
                }
            }
            else -> {
                val item = self as TrendingReferItem
                item.onClick(item.video)
            }
        }
    }
}
