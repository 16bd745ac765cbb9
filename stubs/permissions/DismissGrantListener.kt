// Stand-in for the runtime-permission request library the app calls (not served by the registry): what the
// app's settings page reports when the user comes back from it.
package permissions

interface DismissGrantListener {
    /** The permissions are granted now. */
    fun onGranted()

    /** They are still refused. */
    fun onDismiss()
}
