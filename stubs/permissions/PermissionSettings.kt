// Stand-in for the runtime-permission request library the app calls (not served by the registry): opens the
// app's page in the system settings, where the user can grant refused permissions, through the activity's
// result registry.
package permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

object PermissionSettings {
    /** On the user's return [callback] hears whether all of [permissions] are granted. */
    fun open(activity: ComponentActivity, permissions: List<String>, callback: DismissGrantListener) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "permissions#settings" + System.identityHashCode(callback), ActivityResultContracts.StartActivityForResult()
        ) {
            launcher?.unregister()
            if (PermissionChecker.hasAll(activity, permissions)) callback.onGranted() else callback.onDismiss()
        }
        launcher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
