/*
 * Load callback for a native ad that calls the hide extension on the container when loading fails,
 * and on success calls show and draws the ad held in adRef.
 */
package ads

import analytics.hide
import analytics.show
import android.util.Log
import android.widget.FrameLayout
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import kotlin.jvm.internal.Ref

class NativeLoadCallback(
    private val container: FrameLayout,
    private val adRef: Ref.ObjectRef<NativeAds<*>?>
) : LoadAdsCallback() {
    override fun onLoadFailed(error: String?) {
        super.onLoadFailed(error)
        container.hide()
        Log.d("MaxUtils", "onLoadFailed: $error")
    }

    override fun onLoadSuccess() {
        super.onLoadSuccess()
        container.show()
        adRef.element?.showAds(container)
    }
}
