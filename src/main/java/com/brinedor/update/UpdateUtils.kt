/*
 * Passes an update key and update-check requests to the shared UpdateChecker from
 * UpdateChecker.InstanceHolder. The key set by setKeyConfig stays on that shared checker, so it
 * applies to every later show.
 */
package com.brinedor.update

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.google.update.callback.PushUpdateCallback
import app.update.UpdateChecker

@Keep
object UpdateUtils {
    @JvmStatic
    fun getInstance(): UpdateUtils = this

    @JvmStatic
    fun setKeyConfig(keyConfig: String) {
        UpdateChecker.InstanceHolder.getInstance().keyConfig = keyConfig
    }

    @JvmStatic
    fun show(
        activity: AppCompatActivity, versionCode: Int, sdk: Int,
        appName: String, callback: PushUpdateCallback? = null
    ) {
        UpdateChecker.InstanceHolder.getInstance()
            .checkUpdate(activity, versionCode, sdk, appName, callback)
    }

    @JvmStatic
    fun show(
        activity: AppCompatActivity, versionCode: Int, sdk: Int,
        appName: String, forcer: Boolean, callback: PushUpdateCallback? = null
    ) {
        UpdateChecker.InstanceHolder.getInstance()
            .checkUpdate(activity, versionCode, sdk, appName, callback)
    }
}
