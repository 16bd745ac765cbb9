package com.brinedor.remoteconfig

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@Keep
object RemoteConfigUtils {
    /**
     * Resolved on every access, not stored in this object.
     */
    @JvmStatic
    val firebaseRemoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    @JvmStatic
    fun getInstance(): RemoteConfigUtils = this
}
