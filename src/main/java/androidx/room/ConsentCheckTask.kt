package androidx.room

import com.master.timewarp.view.splash.SplashActivity
import app.remoteconfig.RemoteConfigManager
import overlay.EmojiOverlayView
import analytics.AppPrefs
import analytics.logDebug

/** Runs one of several deferred tasks, selected by [kind]. */
class ConsentCheckTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val overlayView = target as EmojiOverlayView
                // The pivot comes from the current size, which is 0 before layout, so this must
                // run after the view has been measured.
                overlayView.pivotX = overlayView.width / 2f
                overlayView.pivotY = overlayView.height / 2f
            }
            else -> {
                val activity = target as SplashActivity
                "checkCMP: firstShowCMP = ${AppPrefs.preferences.getBoolean("is_show_cmp", true)}, status = ${RemoteConfigManager.cmpParams.isEnabled()}".logDebug()
                // The key defaults to true, so consent is requested when it was never written,
                // provided remote config enables it.
                if (AppPrefs.preferences.getBoolean("is_show_cmp", true) && RemoteConfigManager.cmpParams.isEnabled()) {
                    activity.consentManagerLazy.value.reset()
                    activity.consentManagerLazy.value.doRequest(activity.ConsentCallback(activity))
                } else {
                    // The other path goes to StartupTask branch 3 on the UI thread, which starts observing
                    // splash ad loading.
                    activity.runOnUiThread(StartupTask(activity, 3))
                }
            }
        }
    }
}
