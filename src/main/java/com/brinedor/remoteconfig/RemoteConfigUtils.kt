package com.brinedor.remoteconfig

import a9.f
import androidx.annotation.Keep
import vi.ConfigHolder

@Keep
object RemoteConfigUtils {
    /**
     * Resolved through ConfigHolder on every access, not stored in this object.
     */
    @JvmStatic
    val firebaseRemoteConfig: f
        get() = ConfigHolder.instance.remoteConfig

    @JvmStatic
    fun getInstance(): RemoteConfigUtils = this
}
