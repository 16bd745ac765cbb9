/*
 * Extends RationaleHandler's refusal handling by first showing a RationaleDialog for the denied
 * permissions when a rationale should be shown, then always running the default onRefused.
 */
package analytics

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.RationaleDialog
import permissions.DismissGrantListener
import permissions.PermissionListener
import permissions.RationaleHandler

class PermissionRationaleHandler(val callback: DismissGrantListener) : RationaleHandler {

    override fun onRefused(
        activity: Activity,
        allPermissions:  ArrayList<String>,
        deniedPermissions:  ArrayList<String>,
        showRationale: Boolean,
        listener: PermissionListener?,
    ) {
        if (showRationale) {
            // The cast throws if the activity is not an AppCompatActivity.
            RationaleDialog(deniedPermissions, callback).show((activity as AppCompatActivity).supportFragmentManager, null)
        }
        super.onRefused(activity, allPermissions, deniedPermissions, showRationale, listener)
    }
}
