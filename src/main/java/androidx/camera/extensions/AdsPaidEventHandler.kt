package androidx.camera.extensions

import ads2.BannerAdMob
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import app.ads2.AdRevenueTracker
import app.callbacks2.AdCallbackTarget
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import events.AdEventSource

// One callback object shared by several call sites; the wrapped target decides which callback applies.
class AdsPaidEventHandler(@JvmField val target: Any?) : CallbackToFutureAdapter.Resolver<Any?>, OnPaidEventListener,
    AdEventSource.AdFailureCallback, DoubleFunction, WebViewCompat.WebMessageListener {

    /**
     * Valid only when target is an ExtensionsManager; other targets throw ClassCastException.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return ExtensionsManager.b(target as ExtensionsManager, completer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(x: Double): Double {
        // The cast checks only that target is a function; a lambda with other parameter types
        // fails when called, not here.
        return Rgb.l(target as (Double) -> Double, x)
    }

    override fun onPaidEvent(value: AdValue) {
        val bannerAdMob = target as BannerAdMob
        Log.d("AdsManager", bannerAdMob.TAG + " onPaidEvent")
        // Revenue is attributed to this banner's activity and ad id, and the tag in the log line
        // tells banners apart.
        AdRevenueTracker.trackRevenue(bannerAdMob.activity, value, bannerAdMob.adsId)
    }

    /**
     * Every argument is passed on unchanged, so the bridge alone decides whether and how to reply
     * through replyProxy.
     */
    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun invoke(o: Any?) {
        // Nothing to notify; only the listener's type is checked.
        o as AdCallbackTarget
    }
}
