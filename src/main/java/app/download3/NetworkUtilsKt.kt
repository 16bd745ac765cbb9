/*
 * Reports whether any network is connected, checking the active network first and then every known
 * network.
 */
package app.download3

import android.content.Context
import android.net.ConnectivityManager

fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var hasConnection = cm.activeNetworkInfo?.isConnected == true
    if (!hasConnection) {
        hasConnection = cm.allNetworkInfo?.any { it.isConnected }!!
    }
    return hasConnection
}
