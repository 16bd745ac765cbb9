package analytics

import android.net.ConnectivityManager
import android.net.Network
import com.master.timewarp.utils.NetworkUtil

/**
 * Default-network callback: writes NetworkUtil.networkState, which the lists observe to reload
 * when the network returns.
 */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        NetworkUtil.networkState.value = true
    }

    override fun onLost(network: Network) {
        NetworkUtil.networkState.value = false
    }
}
