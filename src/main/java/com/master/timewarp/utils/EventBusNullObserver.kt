package com.master.timewarp.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * Makes the same paired calls as EventBusFragmentObserver, but with the lifecycle owner itself.
 */
class EventBusNullObserver() : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        EventBus.getDefault().register(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        EventBus.getDefault().unregister(owner)
    }
}
