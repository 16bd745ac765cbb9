package analytics

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.RationaleDialog
import t9.e
import t9.g
import t9.h_2

class PermissionRationaleHandler(val callback: h_2) : e {

    override fun a(
        activity: Activity,
        allPermissions:  ArrayList<String>,
        deniedPermissions:  ArrayList<String>,
        showRationale: Boolean,
        listener: g?,
    ) {
        // The dialog appears only when a rationale is requested, and lists only the denied
        // permissions.
        if (showRationale) {
            // The activity must be an AppCompatActivity, or this cast throws.
            RationaleDialog(deniedPermissions, callback).show((activity as AppCompatActivity).supportFragmentManager, null)
        }
        super.a(activity, allPermissions, deniedPermissions, showRationale, listener)
    }
}
