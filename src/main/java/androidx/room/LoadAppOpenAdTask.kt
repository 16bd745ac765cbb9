package androidx.room

import com.google.ads.pro.application.AppOpenAdsManager

/** Runs one of several deferred tasks, selected by [kind]. */
class LoadAppOpenAdTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val appOpenManager = target as AppOpenAdsManager
                appOpenManager.loadAdmobAd()
            }
        }
    }
}
