package androidx.room

import com.google.ads.pro.application.AppOpenAdsManager

/** Runs one of several deferred tasks, selected by [c]. */
class i(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {

    override fun run() {
        when (c) {
            1 -> {
                val appOpenManager = d as AppOpenAdsManager
                appOpenManager.loadAdmobAd()
            }
        }
    }
}
