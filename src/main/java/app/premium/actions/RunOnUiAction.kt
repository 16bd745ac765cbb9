package app.premium.actions

import androidx.room.ShowPricesTask
import com.master.timewarp.view.premium.PremiumActivity

/** Posts the activity's update to the UI thread. */
class RunOnUiAction(val activity: PremiumActivity) : () -> Unit {
    /**
     * runOnUiThread runs the task at once when already on the UI thread; otherwise it queues the
     * task.
     */
    override fun invoke() = activity.runOnUiThread(ShowPricesTask(activity, 5))
}
