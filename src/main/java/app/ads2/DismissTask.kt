/*
 * Runnable that dismisses a progress HUD and then runs a callback, but only while the activity is
 * neither destroyed nor finishing.
 */
package app.ads2

import android.app.Activity

import progress.ProgressHud

class DismissTask(
    private val activity: Activity,
    private val hud: ProgressHud,
    private val onDismiss: () -> Unit
) : Runnable {
    override fun run() {
        if (!activity.isDestroyed && !activity.isFinishing) {
            hud.dismiss()
            onDismiss()
        }
    }
}
