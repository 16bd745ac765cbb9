package androidx.room

import android.view.View
import android.view.ViewGroup
import com.inmobi.media.l0_2
import com.master.timewarp.view.splash.SplashActivity
import com.master.timewarp.view.splash.SplashActivity.ConsentCallback
import app.remoteconfig.RemoteConfigManager
import overlay.EmojiOverlayView
import player.FadeViews
import analytics.AppPrefs
import analytics.CommonKt

/** Runs one of several deferred tasks, selected by [c_4]. */
class b_2(@JvmField val d: Any?, @JvmField val c_4: Int) : Runnable {
    override fun run() {
        when (c_4) {
            0 -> {
                val closer = d as AutoCloser
                AutoCloser.b(closer)
            }
            1 -> {
                val fadeViews = d as FadeViews
                fadeViews.view?.let { view ->
                    view.visibility = if (fadeViews.visible) View.VISIBLE else View.INVISIBLE
                }
                fadeViews.progressView?.let { progressView ->
                    val bottomPadding = fadeViews.parentView.resources.getDimensionPixelSize(com.ironsource.sdk.mediation.R.dimen.exo_styled_progress_margin_bottom)
                    val layoutParams = progressView.layoutParams as ViewGroup.MarginLayoutParams?
                    layoutParams?.let {
                        // The bar sits flush when visible and is lifted by the dimension when
                        // hidden.
                        it.bottomMargin = if (fadeViews.visible) 0 else bottomPadding
                        // The params are assigned back so the changed margin takes effect through
                        // setLayoutParams.
                        progressView.layoutParams = it
                    }
                    if (progressView is com.google.android.exoplayer2.ui.b_2) {
                        val b = progressView
                        val visible = fadeViews.visible
                        val bounds = b.c
                        val fadeAnimator = b.G
                        if (visible) {
                            if (fadeAnimator.isStarted) fadeAnimator.cancel()
                            b.I = true
                            b.H = 0.0f
                            b.invalidate(bounds)
                        } else if (fadeViews.mode == 1) {
                            if (fadeAnimator.isStarted) fadeAnimator.cancel()
                            b.I = false
                            b.H = 0.0f
                            b.invalidate(bounds)
                        } else if (fadeViews.mode != 3) {
                            if (fadeAnimator.isStarted) fadeAnimator.cancel()
                            b.I = false
                            b.H = 1.0f
                            b.invalidate(b.c)
                        }
                    }
                }
                // While visible is true, views that isHidden reports go INVISIBLE. In every other
                // case each listed view is set VISIBLE.
                fadeViews.views.forEach { view ->
                    view.visibility = if (fadeViews.visible && FadeViews.isHidden(view)) View.INVISIBLE else View.VISIBLE
                }
            }
            2 -> {
                val l = d as l0_2
                l0_2.c.a(l)
            }
            3 -> {
                val overlayView = d as EmojiOverlayView
                // The pivot comes from the current size, which is 0 before layout, so this must
                // run after the view has been measured.
                overlayView.pivotX = overlayView.width / 2f
                overlayView.pivotY = overlayView.height / 2f
            }
            else -> {
                val activity = d as SplashActivity
                CommonKt.logDebug("checkCMP: firstShowCMP = ${AppPrefs.preferences.getBoolean("is_show_cmp", true)}, status = ${RemoteConfigManager.cmpParams.isEnabled()}")
                // The key defaults to true, so consent is requested when it was never written,
                // provided remote config enables it.
                if (AppPrefs.preferences.getBoolean("is_show_cmp", true) && RemoteConfigManager.cmpParams.isEnabled()) {
                    activity.consentManagerLazy.value.reset()
                    activity.consentManagerLazy.value.request(ConsentCallback(activity))
                } else {
                    // The other path goes to c_2 branch 3 on the UI thread, which starts observing
                    // splash ad loading.
                    activity.runOnUiThread(c_2(activity, 3))
                }
            }
        }
    }
}
