/*
 * Dispatches clicks by kind: 0 closes a delete sheet and runs its delete callback, 1 starts a
 * subscription purchase for the selected plan button, 2 switches camera facing through the scan
 * state, and any other value hides the gallery popup.
 */
package app.dialogs

import analytics.consumeValue
import analytics.hide
import analytics.logEvent
import android.view.View
import app.scan.viewmodel.SwitchFacingAction
import app.trending.TrendingFragment2
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.scan.CameraControlFragment
import com.brinedor.purchase.PurchaseUtils

class PurchaseClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> target_a(view)
            1 -> target_b(view)
            2 -> target_c(view)
            else -> target_d(view)
        }
    }

    private fun target_a(v: View) {
        val sheet = target as DeleteSheetDialog
        // The sheet is dismissed before onDelete runs, so the callback fires after the sheet has
        // been told to close.
        sheet.dismiss()
        sheet.listener.onDelete()
    }

    private fun target_b(v: View) {
        val ctx = target as PremiumActivity
        // Checks month, then year, then week, so month wins if several are selected. With none
        // selected, the click does nothing.
        if (ctx.binding.btMonth.isSelected()) {
            PurchaseUtils.buy(ctx, "monthly")
        } else if (ctx.binding.btYear.isSelected()) {
            PurchaseUtils.buy(ctx, "yearly")
        } else if (ctx.binding.btWeek.isSelected()) {
            PurchaseUtils.buy(ctx, "weekly")
        }
    }

    private fun target_c(v: View) {
        val fragment = target as CameraControlFragment
        logEvent("Camera_Click_Change")
        fragment.cameraViewModel.scanState.consumeValue(SwitchFacingAction)
    }

    private fun target_d(v: View) {
        val tf = target as TrendingFragment2
        tf.binding.popUpMoreContainer.hide()
    }
}
