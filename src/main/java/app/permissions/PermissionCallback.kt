/*
 * Reacts to a permission request for a fragment: it shows the fragment's interstitial ad for its
 * media item only when every permission is granted, and shows a short toast on denial.
 */
package app.permissions

import android.widget.Toast
import permissions.PermissionListener

class PermissionCallback(
    val fragment: PreviewTrendingFragment
) : PermissionListener {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // A partial grant does nothing, not even a toast.
        if (allGranted) {
            fragment.showInterstitialAd(
                null,
                fragment.mediaItem,
                fragment.mediaItem.overlayType
            )
        }
    }

    /**
     * The context comes from requireContext, so this call needs the fragment to still be attached.
     */
    override fun onDenied(permissions: List<String>) {
        Toast.makeText(
            fragment.requireContext(),
            "Permission denied",
            Toast.LENGTH_SHORT
        ).show()
    }
}
