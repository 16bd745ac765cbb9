package app.premium.actions

import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.trending.ScreenState
import app.trending.TrendingFragment2
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.scan.CameraControlFragment
import com.mycartooncharacter.princess.prince.R
import kotlin.math.roundToInt

/**
 * Click handler shared by PremiumActivity, CameraControlFragment
 * and TrendingFragment2.
 *
 * Kinds:
 *   0    → PremiumActivity       – selects the weekly plan
 *   1    → CameraControlFragment – timer set to 5
 *   2+   → TrendingFragment2     – posts the Busy state
 */
class TabClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as PremiumActivity
                // The reset runs first, so the weekly styling below is applied last.
                activity.resetPlanViews()
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX. The size passed is the pixel value
                // returned by getDimension.
                activity.binding.tvTitleWeek.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen._12sdp))
                activity.binding.btWeek.isSelected = true
                val btWeek = activity.binding.btWeek
                val params = btWeek.layoutParams as LinearLayoutCompat.LayoutParams
                // getDimension returns a float pixel size, which is rounded to whole pixels, e.g.
                // 157.5 becomes 158.
                params.height = activity.resources.getDimension(R.dimen._60sdp).roundToInt()
                // Reassigning layoutParams makes the button lay out again with the new height.
                btWeek.layoutParams = params
            }
            1 -> (target as CameraControlFragment).cameraViewModel.selectTimer(5)
            else -> {
                val fragment = target as TrendingFragment2
                val state = fragment.trendViewModel.stateView
                // The Busy state is posted only if it is not already current, so observers get no
                // repeated Busy update.
                if (ScreenState.Busy != state.value) {
                    state.postValue(ScreenState.Busy)
                }
            }
        }
    }
}
