/*
 * Loads banner and native ads into containers and shows interstitial and rewarded ads through
 * AdsUtils, gated by shouldShowAds and, for loads, by network availability. A loaded ad is kept in
 * a Ref.ObjectRef that its callback reads later to draw it. Show callbacks sit behind soft
 * references, and a runnable run on executor clears each reference once the ad ends.
 */
package ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.master.timewarp.ads.BannerLifecycleObserver
import com.master.timewarp.utils.NetworkUtil
import com.brinedor.ads.AdsUtils
import config.AdsConfig
import com.mycartooncharacter.princess.prince.R
import progress.ProgressHud
import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

object AdsHelper {
    /**
     * Copied once when AdsHelper is initialised; later changes to the flag are not seen.
     */
    val shouldShowAds = AdsConfig.shouldShowAds // Check app flag before show ads
    val executor = Executors.newCachedThreadPool()

    fun loadBannerAds(
        activity: Activity,
        container: FrameLayout,
        position: String
    ) {
        val onShow = OnShowNoOp
        val onError = OnErrorNoOp

        // Needs an AppCompatActivity when ads load, because the lifecycle observer is added
        // through a cast that throws ClassCastException otherwise.
        if (shouldShowAds && NetworkUtil.isNetworkAvailable()) {

            // Filled with AdsUtils's return value; BannerLoadCallback reads it when the load
            // succeeds to show that banner.
            val ad = Ref.ObjectRef<BannerAds<*>?>()

            val callback = SoftReference(BannerLoadCallback(onShow, ad, container, onError))
            // If the soft reference is already empty, an EmptyLoadAdsCallback is passed instead so
            // the load still gets a callback.
            val loadCallback: LoadAdsCallback? = callback.get()
            ad.element = AdsUtils.loadBannerAds(
                activity,
                container,
                position,
                loadCallback ?: EmptyLoadAdsCallback(),
                R.color.white,
                R.color.shimmer_highlight_color,
            )

            (activity as AppCompatActivity).lifecycle.addObserver(
                BannerLifecycleObserver(
                    ad,
                    callback,
                    container
                )
            )
        } else {
            container.setVisibility(View.GONE)
        }
    }

    fun showInterstitialAds(
        activity: FragmentActivity,
        position: String,
        onClose: () -> Unit
    ) {
        if (shouldShowAds) {
            val runnableRef = Ref.ObjectRef<Runnable?>()
            val adRef = Ref.ObjectRef<ProgressHud?>()
            val callback = InterstitialShowCallback(onClose, position, adRef, runnableRef, activity)

            val callbackRef = Ref.ObjectRef<SoftReference<InterstitialShowCallback>>()
            callbackRef.element = SoftReference(callback)
            // The runnable empties the soft reference; the callback runs it on executor when the
            // ad is shown, fails or closes, so runnableRef must be set before the show call.
            runnableRef.element = Runnable { callbackRef.element.clear() }

            val softReference = callbackRef.element
            // An empty reference skips the ad and calls onClose at once, so the caller still
            // continues.
            if (softReference.get() != null) {

                AdsUtils.showInterstitialAds(
                    activity, position, callback
                )
            } else {
                onClose.invoke()
            }
        } else {
            onClose.invoke()
        }
    }


    fun loadNativeAds(activity: Activity, frame: FrameLayout, id: String) {
        val errorCallback = ContainerErrorCallback(frame)

        if (shouldShowAds && NetworkUtil.isNetworkAvailable()) {
            // Old views are cleared before loading; with ads off or offline the frame is left as
            // it is, unlike the banner path, which sets GONE.
            frame.removeAllViews()

            val ad = Ref.ObjectRef<NativeAds<*>?>()
            ad.element = AdsUtils.loadNativeAds(activity, frame, id, NativeLoadCallback(frame, ad))
        }
    }

    fun showRewardedAds(
        activity: FragmentActivity,
        onClose: () -> Unit,
        onCloseWithoutReward: () -> Unit
    ) {
        val onError = OnStringNoOp
        if (shouldShowAds) {
            val runnableRef = Ref.ObjectRef<Runnable?>()
            val callback = RewardShowCallback(
                onCloseWithoutReward = onCloseWithoutReward,
                onClose = onClose,
                runnableRef = runnableRef,
                onError = onError
            )
            val callbackRef = Ref.ObjectRef<SoftReference<RewardShowCallback>>()
            callbackRef.element = SoftReference(callback)
            // Same clearing pattern as the interstitial path; RewardShowCallback runs it after
            // close or failure.
            runnableRef.element = Runnable { callbackRef.element.clear() }


            val softReference = callbackRef.element
            if (softReference.get() != null) {
                AdsUtils.showRewardAds(
                    activity,
                    "ID_Rewards_Camera",
                    callback
                )
            } else {
                onClose.invoke()
            }
        } else {
            // With ads off, onClose runs rather than onCloseWithoutReward, so the caller proceeds
            // as if rewarded.
            onClose.invoke()
        }
    }
}
