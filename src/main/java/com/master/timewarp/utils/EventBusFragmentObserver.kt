package com.master.timewarp.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ri.c_2

/**
 * Calls c_2.b().i and c_2.b().k with this same fragment on every start and stop, so the two calls
 * stay paired.
 */
class EventBusFragmentObserver(val fragment: Fragment) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        c_2.b().i(fragment)
    }

    /**
     * Stopping undoes what onStart did, so nothing stays attached while the fragment is stopped.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        c_2.b().k(fragment)
    }
}
