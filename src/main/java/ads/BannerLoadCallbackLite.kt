/*
 * Same banner load callback as BannerLoadCallback, except that a failure only runs onError and
 * logs, leaving whatever the container already shows.
 */
package ads

import android.util.Log
import android.widget.FrameLayout
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.callback.LoadAdsCallback
import kotlin.jvm.internal.Ref

class BannerLoadCallbackLite(
    private val onShow: () -> Unit,
    private val ad: Ref.ObjectRef<BannerAds<*>?>,
    private val container: FrameLayout,
    private val onError: () -> Unit,
) : LoadAdsCallback() {
    override fun onLoadFailed(error: String?) {
        super.onLoadFailed(error)
        onError.invoke()
        Log.d("MaxUtils", "Banner2 onLoadFailed: $error")
    }

    override fun onLoadSuccess() {
        super.onLoadSuccess()
        Log.d("MaxUtils", "Banner2 onLoadSuccess: ")
        onShow.invoke()
        // Draws the banner stored in the shared reference by the loading code; nothing happens
        // while it is null.
        ad.element?.showAds(container)
    }
}
