package consent

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * Returns the time this app was first installed, or 0 if it cannot be read.
 */
@Suppress("DEPRECATION")
fun Activity.readFirstInstallTime(): Long {
    return try {
        val pm = this.packageManager
        val pkgName = this.packageName

        // The PackageInfoFlags overload only exists from Android 13 (TIRAMISU), and older releases
        // need the int-flag call.
        val packageInfo: PackageInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags = PackageManager.PackageInfoFlags.of(0)
            pm.getPackageInfo(pkgName, flags)
        } else {
            pm.getPackageInfo(pkgName, 0)
        }

        packageInfo?.firstInstallTime ?: 0
    } catch (e: Exception) {
        0
    }
}
