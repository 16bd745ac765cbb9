/*
 * Listener with three outcomes. The two update callbacks each get an UpdateConfig that may be
 * null.
 */
package com.google.update.callback

import androidx.annotation.Keep
import app.update.UpdateConfig

@Keep
interface PushUpdateCallback {
    fun onNull()
    fun onRequireUpdateConfig(updateConfig: UpdateConfig?)
    fun onOptionsUpdateConfig(updateConfig: UpdateConfig?)
}
