// Stand-in for the runtime-permission request library the app calls (not served by the registry):
// collects permissions and asks the system for the missing ones through the activity's result registry.
package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class PermissionBuilder(private val context: Context) {
    private val names = ArrayList<String>()

    /** Hears of refused permissions; without one the listener does. */
    var rationaleHandler: RationaleHandler? = null

    fun permission(vararg permissions: String): PermissionBuilder = apply { names.addAll(permissions) }

    fun request(listener: PermissionListener) {
        if (names.all { isGranted(it) }) {
            listener.onGranted(names.toList(), true)
            return
        }
        val activity = context as ComponentActivity
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permissions#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = names.filter { result[it] ?: isGranted(it) }
            val denied = names - granted.toSet()
            if (granted.isNotEmpty()) listener.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                val showRationale = denied.any { activity.shouldShowRequestPermissionRationale(it) }
                (rationaleHandler ?: object : RationaleHandler {})
                    .onRefused(activity, ArrayList(names), ArrayList(denied), showRationale, listener)
            }
        }
        launcher.launch(names.toTypedArray())
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private companion object {
        val nextKey = AtomicInteger()
    }
}
