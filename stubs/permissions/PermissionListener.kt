// Stand-in for the runtime-permission request library the app calls (not served by the registry):
// the callback a request reports to.
package permissions

interface PermissionListener {
    /** Some or all of the requested permissions are granted; [allGranted] tells which. */
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /** Some requested permissions were refused. */
    fun onDenied(permissions: List<String>)

    /** Refused permissions that the system will no longer ask for. */
    fun onDeniedForever(permissions: List<String>, doNotAskAgain: Boolean) = onDenied(permissions)
}
