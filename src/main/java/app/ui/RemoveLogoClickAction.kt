/*
 * Logs the remove-logo tap, then asks for the media read and storage write permissions and sends
 * the result to RemoveLogoPermissionListener.
 */
package app.ui

import analytics.logEvent
import android.Manifest
import permissions.PermissionBuilder

class RemoveLogoClickAction(private val fragment: ResultFragment) : () -> Unit {
  override fun invoke() {
    logEvent("Result_Popup_Remove_Logo_Click_Remove")
    PermissionBuilder(fragment.requireContext())
      .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
      .request(RemoveLogoPermissionListener(fragment))
  }
}
