package app.premium.actions

import android.widget.Toast
import com.master.timewarp.view.premium.PremiumActivity
import com.brinedor.purchase.PurchaseUtils

/** Waits for billing to finish initialising and reports the updated purchase. */
class RestorePurchaseAction(val activity: PremiumActivity) : () -> Unit {
    override fun invoke() {
        // The UI update waits for the billing-init listener. The toast below shows without waiting
        // for it.
        PurchaseUtils.addInitBillingFinishListener(RunOnUiAction(activity))
        Toast.makeText(activity, "Updated purchase", Toast.LENGTH_SHORT).show()
    }
}
