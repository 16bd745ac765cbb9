/*
 * Generic base for one ad unit of type T, bound to an activity and an ad id, that guards loading
 * and showing with isLoading and isShowing flags. load and show store the caller's callbacks, then
 * hand the real work to loadAds and showAds, which subclasses override. The on-hook overrides
 * clear the flags, forward to the stored callbacks and, when auto-reload is on, call load again
 * with the last load callback.
 */
package ads3

import android.app.Activity
import android.widget.FrameLayout
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback

abstract class AdsManager<T>(var activity: Activity, var adsId: String) : AdsController() {
    private var autoReload = true
    private var autoReloadAfterShowSuccess = true
    private var loadCallback: LoadAdsCallback? = null
    private var showCallback: ShowAdsCallback? = null

    private var isLoading = false
    private var isShowing = false

    /**
     * Holds the loaded ad; non-null means available, and show sets it back to null once it hands
     * the ad off.
     */
    var ads: T? = null

    fun turnOnAutoReload() {
        autoReload = true
    }

    fun turnOffAutoReload() {
        autoReload = false
    }

    fun turnOnAutoReloadAfterShowSuccess() {
        autoReloadAfterShowSuccess = true
    }

    fun turnOffAutoReloadAfterShowSuccess() {
        autoReloadAfterShowSuccess = false
    }

    fun isAvailable() = ads != null

    fun isLoading() = isLoading
    fun isShowing() = isShowing

    private fun setLoadAdsCallback(loadAdsCallback: LoadAdsCallback?) {
        loadCallback = loadAdsCallback
    }

    private fun setShowAdsCallback(showAdsCallback: ShowAdsCallback?) {
        showCallback = showAdsCallback
    }

    private fun clearLoadAdsCallback() {
        loadCallback = null
    }

    private fun clearShowAdsCallback() {
        showCallback = null
    }

    fun clearAllAdsCallback() {
        clearLoadAdsCallback()
        clearShowAdsCallback()
    }

    fun setCurrentActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * Starts a load only when no ad is held and none is in flight, and returns true only then. The
     * callback is stored even when false is returned, replacing the earlier one.
     */
    override fun load(callback: LoadAdsCallback?): Boolean {
        setLoadAdsCallback(callback)
        if (!isAvailable() && !isLoading) {
            loadAds()

            return true
        }

        return false
    }

    /**
     * Returns false while an ad is showing or loading. With no ad, it starts a load if autoReload
     * is on and still returns false. Otherwise it calls showAds(null) and drops the ad reference,
     * so the same ad cannot be shown twice.
     */
    override fun show(callback: ShowAdsCallback?): Boolean {
        setShowAdsCallback(callback)
        if (isShowing || isLoading)
            return false

        if (!isAvailable()) {
            if (autoReload) {
                loadAds()
            }
            return false
        }

        showAds(null)
        ads = null

        return true
    }

    override fun onLoadSuccess() {
        isLoading = false
        loadCallback?.onLoadSuccess()
    }

    override fun onLoadFailed(error: String?) {
        isLoading = false
        loadCallback?.onLoadFailed(error)
    }

    override fun onShowSuccess() {
        // The flag stays true until onAdClosed or onShowFailed clears it, so show returns false in
        // the meantime.
        isShowing = true
        showCallback?.onShowSuccess()
        // Both flags must be on; since show has already cleared ads, load begins a fresh load here
        // unless one is already running.
        if (autoReload && autoReloadAfterShowSuccess) {
            load(loadCallback)
        }
    }

    override fun onShowFailed(error: String?) {
        isShowing = false
        showCallback?.onShowFailed(error)
        if (autoReload) {
            load(loadCallback)
        }
    }

    override fun onAdClosed() {
        isShowing = false
        showCallback?.onAdClosed()
        if (autoReload) {
            load(loadCallback)
        }
    }

    override fun onGetReward(amount: Int, type: String) {
        showCallback?.onGetReward(amount, type)
    }

    /**
     * Only sets isLoading. An override that skips super leaves the flag false, so load and show
     * would not see the load in flight.
     */
    open fun loadAds() {
        isLoading = true
    }

    /**
     * Does nothing by default; show always passes null for the layout.
     */
    open fun showAds(layout: FrameLayout?) {}

    companion object {
        const val TAG = "AdsManager"
    }
}
