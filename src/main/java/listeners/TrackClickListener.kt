/*
 * Handles track-related clicks by ordinal. The branches restart the seventh filter animation, hide
 * the saved banner on the result screen, or open a trending item's video.
 */
package listeners

import analytics.hide
import android.util.Log
import android.view.View
import app.scan.TrendingReferItem
import app.ui.ResultFragment
import overlay.FilterOverlayView

/** Click handler shared by several screens; [ordinal] selects which one runs on [self]. */
class TrackClickListener(val self: Any, val ordinal: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (ordinal) {
            1 -> {
                with(self as FilterOverlayView) {
                    Log.d("TAG", "start: filter7")
                    filterJob7.cancel()
                    filterJob7 = startFilterAnimation(binding.ivFilter7) {}
                }
            }
            2 -> {
                with(self as ResultFragment) {
                    binding.savedContainer.hide()
                }
            }
            else -> {
                val item = self as TrendingReferItem
                // The item passes its own video to its onClick, so the clicked view v is ignored.
                item.onClick(item.video)
            }
        }
    }
}
