/*
 * Holds the settings event LiveData, which starts as null; the public getter exposes the same
 * mutable instance, so callers can post to it.
 */
package com.master.timewarp.view.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.OnceGate
import analytics.mutableLiveDataOf

class SettingViewModel : ViewModel() {

    private val _state = mutableLiveDataOf<OnceGate<SettingEvent>>(null)
    val state: MutableLiveData<OnceGate<SettingEvent>>
        get() = _state

}
