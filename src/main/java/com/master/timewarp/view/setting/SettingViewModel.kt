package com.master.timewarp.view.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.OnceGate
import util.toLiveData

class SettingViewModel : ViewModel() {

    private val _state = toLiveData<OnceGate<SettingEvent>>(null)
    /**
     * Exposed as mutable, so callers outside can post events directly.
     */
    val state: MutableLiveData<OnceGate<SettingEvent>>
        get() = _state

}
