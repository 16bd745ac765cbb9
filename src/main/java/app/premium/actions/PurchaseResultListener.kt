package app.premium.actions

import android.content.Intent
import android.widget.Toast
import com.google.ads.pro.purchase.PurchaseUpdateListener
import com.google.ads.pro.purchase.model.Purchase
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.premium.PremiumActivity

/**
 * PurchaseUpdateListener for PremiumActivity.
 *
 * On success it either opens MainActivity in a fresh task or just finishes
 * the activity; on failure it shows a toast.
 */
class PurchaseResultListener(val activity: PremiumActivity) : PurchaseUpdateListener {
    override fun onPurchaseSuccess(purchase: Purchase) {
        // When opened from MainActivity, finishing returns there instead of starting another copy.
        if (!activity.isFromMain) {
            val intent = Intent(activity, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity in the existing task, this one
            // included.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        } else {
            activity.finish()
        }
    }

    /**
     * Owned-product and cancel events are ignored.
     */
    override fun onOwnedProduct(productId: String) {
    }

    override fun onPurchaseFailure(errorCode: Int, message: String?) {
        // A null message shows as "Purchase fail: null".
        Toast.makeText(activity, "Purchase fail: $message", Toast.LENGTH_SHORT).show()
    }

    override fun onUserCancelBilling() {
    }

}
