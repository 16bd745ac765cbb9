/*
 * Builds non-cancelable ProgressHud dialogs shown while ads load. showTimedLoading uses
 * showLoading for setup, shows the HUD, then posts a DismissTask on the main looper so dismissal
 * and the callback run on the main thread after 700 ms. It also looks up the current process name
 * through ActivityManager.
 */
package app.ads2

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View

import progress.ProgressHud

/**
 * 広告ロード中の Progress 表示ヘルパ
 */
object LoadingDialogs {

    /**
     * 「Loading ads」表示してから 700ms 後、activity が生きていれば dismiss + onDismiss callback を呼ぶ。
     */
    fun showTimedLoading(activity: Activity, onDismiss: () -> Unit) {
        val hud = showLoading(activity, true)
        hud.show()
        // If the activity is finishing or destroyed when the delay ends, neither the dismiss nor
        // onDismiss runs, so callers cannot count on the callback firing.
        Handler(Looper.getMainLooper()).postDelayed(DismissTask(activity, hud, onDismiss), 700)
    }

    fun showLoading(activity: Activity, showText: Boolean): ProgressHud {
        val hud = ProgressHud(activity)
        hud.setup()
        val dialog = hud.dialog
        // The dialog may be null, in which case only the HUD-level settings below are applied and
        // no label is set.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener(null)
        hud.style = 2
        val alpha = 0.5f
        if (alpha.toDouble() in 0.0..1.0) hud.dimAmount = alpha
        if (showText && dialog != null) {
            dialog.label = "Loading ads"
            dialog.labelView?.apply { text = "Loading ads"; visibility = View.VISIBLE }
        }
        return hud
    }

    fun getCurrentProcessName(context: Context): String? {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns null when the process list is unavailable or when no entry matches this
        // process's PID.
        val processes = activityManager.runningAppProcesses ?: return null
        for (process in processes) {
            if (process.pid == Process.myPid()) return process.processName
        }
        return null
    }
}
