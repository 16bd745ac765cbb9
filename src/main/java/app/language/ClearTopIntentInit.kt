/*
 * Sets NEW_TASK and CLEAR_TASK, replacing any other flags, so the activity starts a fresh task.
 */
package app.language

import android.content.Intent

object ClearTopIntentInit : (android.content.Intent) -> kotlin.Unit {

    override fun invoke(it: android.content.Intent) {
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
