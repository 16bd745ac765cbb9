/*
 * Reacts to an interstitial's show events: a successful show puts up a non-cancelable ProgressHud
 * and stores it in adRef, and closing or a failed show dismisses that hud and calls onClose. Every
 * event runs the runnable from runnableRef on AdsHelper.executor, which must be set before the
 * show starts or the !! throws.
 */
package ads

import android.app.Activity
import android.util.Log
import com.google.ads.pro.callback.ShowAdsCallback
import kotlin.jvm.internal.Ref
import progress.ProgressHud

class InterstitialShowCallback(
    private val onClose: () -> Unit,
    private val position: String,
    private val adRef: Ref.ObjectRef<ProgressHud?>,
    private val runnableRef: Ref.ObjectRef<Runnable?>,
    private val activity: Activity
) :
    ShowAdsCallback() {
    override fun onAdClosed() {
        super.onAdClosed()
        // Here onClose runs before the hud is dismissed, while a failed show dismisses first.
        onClose.invoke()
        Log.d("MaxUtils", "close inter: $position")
        adRef.element?.dismiss()
        AdsHelper.executor.execute(runnableRef.element!!)
    }

    override fun onShowFailed(error: String?) {
        super.onShowFailed(error)
        Log.d("MaxUtils", "onLoadFailed: $error")
        adRef.element?.dismiss()
        onClose.invoke()
        AdsHelper.executor.execute(runnableRef.element!!)
    }

    override fun onShowSuccess() {
        super.onShowSuccess()
        Log.d("MaxUtils", "show inter: $position")
        val progressHud = ProgressHud(activity)
        progressHud.setup()
        val dialog = progressHud.dialog
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener(null)
        progressHud.animationSpeed = 2
        val dimAmount = 0.5f
        if (dimAmount in 0.0f..1.0f) {
            progressHud.dimAmount = dimAmount
        }
        adRef.element = progressHud
        progressHud.show()
        AdsHelper.executor.execute(runnableRef.element!!)
    }
}
