// Stand-in for the runtime-permission request library the app calls (not served by the registry): the hook a
// request hands its refused permissions to, set on the builder as its rationale handler.
package permissions

import android.app.Activity

interface RationaleHandler {
    /**
     * Some of [allPermissions] were refused; [showRationale] tells whether the system would explain them before
     * asking again. By default [listener] hears of the refusal.
     */
    fun onRefused(
        activity: Activity,
        allPermissions: ArrayList<String>,
        deniedPermissions: ArrayList<String>,
        showRationale: Boolean,
        listener: PermissionListener?,
    ) {
        if (showRationale) listener?.onDenied(deniedPermissions) else listener?.onDeniedForever(deniedPermissions, true)
    }
}
