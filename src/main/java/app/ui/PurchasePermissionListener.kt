/*
 * Handles the result of the permission request on the result screen: a denial shows a toast, and a
 * grant passes two actions to PurchaseUtils on the main thread. One action saves the video with
 * true and continues the result flow; the other marks that the premium screen was opened and
 * launches it.
 */
package app.ui

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.master.timewarp.view.premium.PremiumActivity
import com.brinedor.purchase.PurchaseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.PermissionListener

class PurchasePermissionListener(val fragment: ResultFragment) : PermissionListener {
    override fun onDenied(permissions: List<String>) {
        Toast.makeText(fragment.requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            PurchaseUtils.setActionPurchase(
                {
                    fragment.previewViewModel.saveVideoResult(true)
                    ResultFragment.proceed(fragment)
                },
                {
                    fragment.premiumOpened = true
                    // context is null once the fragment is detached, and then nothing is launched.
                    fragment.context?.let {
                        PremiumActivity.launch(
                            it,
                            fromResult = true
                        )
                    }
                }
            )
        }
    }
}
