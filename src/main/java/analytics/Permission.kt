/*
 * Sets a rationale handler before requesting: dismissing the rationale reports a denial and
 * granting reports a grant, each with an empty list.
 */
package analytics

import permissions.DismissGrantListener
import permissions.PermissionBuilder
import permissions.PermissionListener

fun PermissionBuilder.requestPermissions(callback: PermissionListener) {
    rationaleHandler = PermissionRationaleHandler(object : DismissGrantListener {
        override fun onDismiss() {
            callback.onDenied(listOf())
        }

        override fun onGranted() {
            callback.onGranted(listOf(), true)
        }
    })

    request(callback)
}
