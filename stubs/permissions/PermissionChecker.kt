// Stand-in for the runtime-permission request library the app calls (not served by the registry):
// tells whether permissions are already granted.
package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    fun hasAll(context: Context, permissions: List<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}

object PermissionLists {
    fun asList(vararg permissions: String): List<String> = permissions.toList()
}
