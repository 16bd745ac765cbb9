package com.master.timewarp.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * Registers and unregisters this same fragment on EventBus on every start and stop, so the two calls
 * stay paired.
 */
class EventBusFragmentObserver(val fragment: Fragment) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        EventBus.getDefault().register(fragment)
    }

    /**
     * Stopping undoes what onStart did, so nothing stays attached while the fragment is stopped.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        EventBus.getDefault().unregister(fragment)
    }
}

/**
 * Keeps this fragment registered on EventBus while it is started.
 */
fun Fragment.registerEventBus() {
    lifecycle.addObserver(EventBusFragmentObserver(this))
}
