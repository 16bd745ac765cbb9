/*
 * Handles clicks by kind: 1 passes the clicked view to a function stored as target, 2 highlights
 * the monthly plan on the premium screen, and the other values select timer value 3 on the camera.
 */
package app.listeners

import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.scan.CameraControlFragment
import com.mycartooncharacter.princess.prince.R
import kotlin.math.roundToInt

/**
 * The kind value selects the handler; any value other than 1 or 2 runs target_d.
 */
class PlanTabClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> target_b(view)
            2 -> target_c(view)
            else -> target_d(view)
        }
    }

    /**
     * target must be a function that takes a View. The cast is unchecked, so a function with the
     * wrong parameter type fails only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun target_b(v: View) {
        (target as (View) -> Unit).invoke(v)
    }

    private fun target_c(v: View) {
        val acti = target as PremiumActivity
        // Clears the plan views first, then enlarges the month title and button and marks the
        // button selected.
        acti.resetPlanViews()
        acti.binding.tvTitleMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, acti.getResources().getDimension(R.dimen._12sdp))
        acti.binding.btMonth.setSelected(true)
        val btMonth = acti.binding.btMonth
        val ll = btMonth.getLayoutParams()

        // Requires the button to sit in a LinearLayoutCompat, because params from any other parent
        // throw ClassCastException here.
        val llLp = ll as LinearLayoutCompat.LayoutParams
        // Rounds the dimension to whole pixels, so 59.6 becomes 60, and setLayoutParams applies
        // the new height.
        llLp.height = acti.getResources().getDimension(R.dimen._60sdp).roundToInt()
        btMonth.setLayoutParams(llLp)
    }

    private fun target_d(v: View) {
        val fragment = target as CameraControlFragment
        fragment.cameraViewModel.selectTimer(3)
    }
}
