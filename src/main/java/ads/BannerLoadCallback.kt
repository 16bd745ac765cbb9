/*
 * Load callback for a banner: on failure it runs onError and empties the container, and on success
 * it runs onShow and draws the banner held in the shared ad reference.
 */
package ads

import android.util.Log
import android.widget.FrameLayout
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.callback.LoadAdsCallback
import kotlin.jvm.internal.Ref

class BannerLoadCallback(
    private val onShow: () -> Unit,
    private val ad: Ref.ObjectRef<BannerAds<*>?>,
    private val container: FrameLayout,
    private val onError: () -> Unit,
) : LoadAdsCallback() {
    override fun onLoadFailed(error: String?) {
        super.onLoadFailed(error)
        onError.invoke()
        container.removeAllViews()
        Log.d("MaxUtils", "Banner2 onLoadFailed: $error")
    }

    override fun onLoadSuccess() {
        super.onLoadSuccess()
        Log.d("MaxUtils", "Banner2 onLoadSuccess: ")
        onShow.invoke()
        // The ?. call draws nothing while the reference is still null.
        ad.element?.showAds(container)
    }
}
