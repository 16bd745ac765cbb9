/*
 * Handles clicks by kind: 1 highlights the yearly plan on the premium screen, 2 selects timer
 * value 10 on the camera, and the other values return the trending screen to the idle state.
 */
package app.listeners

import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import app.trending.ScreenState
import app.trending.TrendingFragment2
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.scan.CameraControlFragment
import com.mycartooncharacter.princess.prince.R
import kotlin.math.roundToInt

class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 1 or 2 falls through to target_c.
        when (kind) {
            1 -> target_a(view)
            2 -> target_b(view)
            else -> target_c(view)
        }
    }

    private fun target_a(v: View) {
        val acti = target as PremiumActivity
        // Resets the plan views first, so only the year button ends up selected and enlarged.
        acti.resetPlanViews()
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX.
        acti.binding.tvTitleYear.setTextSize(TypedValue.COMPLEX_UNIT_PX, acti.getResources().getDimension(R.dimen._12sdp))
        acti.binding.btYear.setSelected(true)
        val btYear = acti.binding.btYear
        // Throws ClassCastException if the button's parent does not supply RelativeLayout params.
        val relativeLayoutParams = btYear.getLayoutParams() as RelativeLayout.LayoutParams
        // Rounds the dimension to whole pixels, so 59.6 becomes 60. setLayoutParams then applies
        // the new height.
        relativeLayoutParams.height = acti.getResources().getDimension(R.dimen._60sdp).roundToInt()
        btYear.setLayoutParams(relativeLayoutParams)
    }

    private fun target_b(view: View) {
        val fragment = target as CameraControlFragment
        fragment.cameraViewModel.selectTimer(10)
    }

    private fun target_c(v: View) {
        val tf = target as TrendingFragment2
        val viewModel = tf.trendViewModel
        val idle: ScreenState = ScreenState.Idle

        val state = viewModel.stateView
        // Compares with equals, so a null or non-idle value triggers the post, and a value that is
        // already idle does not.
        if (idle != state.value) {
            state.postValue(idle)
        }
    }
}
