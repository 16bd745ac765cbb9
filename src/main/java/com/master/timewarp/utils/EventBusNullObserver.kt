package com.master.timewarp.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ri.c_2

/**
 * Makes the same paired calls as EventBusFragmentObserver, but passes null instead of a fragment.
 */
class EventBusNullObserver() : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        c_2.b().i(null)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        c_2.b().k(null)
    }
}
