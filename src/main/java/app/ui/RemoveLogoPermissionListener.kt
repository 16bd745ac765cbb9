/*
 * On grant, this saves the result video with false and continues the result flow on the main
 * thread; on denial it shows a toast.
 */
package app.ui

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.PermissionListener

class RemoveLogoPermissionListener(private val fragment: ResultFragment) : PermissionListener {
    override fun onGranted(grantedPermissions: List<String>, allPermissionsGranted: Boolean) {
        // The save runs on the calling thread before proceed is queued.
        fragment.previewViewModel.saveVideoResult(false)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            ResultFragment.proceed(fragment)
        }
    }

    override fun onDenied(deniedPermissions: List<String>) {
        Toast.makeText(fragment.requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
    }
}
