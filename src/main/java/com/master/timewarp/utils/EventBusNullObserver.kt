package com.master.timewarp.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * Makes the same paired calls as EventBusFragmentObserver, but passes null instead of a fragment.
 */
class EventBusNullObserver() : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        EventBus.getDefault().register(null)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        EventBus.getDefault().unregister(null)
    }
}
