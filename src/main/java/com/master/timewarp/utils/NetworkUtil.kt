/*
 * Process-wide network helper that offers a connectivity check, a state flow of whether a network
 * is available, and per-owner callbacks that run when that owner starts with a network present.
 * observeNetwork keeps one callback per lifecycle owner. It adds a lifecycle observer only on the
 * first registration, so later calls for the same owner just replace the callback, and the entry
 * is removed when the owner is destroyed. connectivityManager must be assigned before
 * isNetworkAvailable runs or any observed owner starts.
 */
package com.master.timewarp.utils

import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object NetworkUtil : CoroutineScope {

    lateinit var connectivityManager: ConnectivityManager
    /**
     * Written by NetworkStateCallback as the default network comes and goes.
     */
    val networkState = MutableStateFlow(false)
    val networkFlow = networkState.asStateFlow()
    val lifecycleCallbacks = ConcurrentHashMap<LifecycleOwner, () -> Unit>()

    init {
        // Allocated and discarded; no reference is kept.
        HashMap<Any, Any>()
    }

    /**
     * Returns true only when there is an active network and it is Wi-Fi or mobile; any other
     * network type, or no active network, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        connectivityManager.activeNetworkInfo?.let {
            return when (it.type) {
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_MOBILE -> true
                else -> false
            }
        }
        return false
    }

    fun observeNetwork(lifecycleOwner: LifecycleOwner, onHasNetwork: () -> Unit) {
        if (lifecycleCallbacks.put(lifecycleOwner, onHasNetwork) != null) return
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                lifecycleCallbacks.remove(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // Availability is checked only at start, so a network that appears while the owner
                // is already started does not fire the callback from here.
                if (isNetworkAvailable()) {
                    lifecycleCallbacks[owner]?.invoke()
                }
            }
        })
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default
}
