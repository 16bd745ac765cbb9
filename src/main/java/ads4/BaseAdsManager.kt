package ads4

import android.os.Handler
import android.os.Looper

/**
 * Keeps one ad object per key (an ad id, or "<idShowAds>_<i>" for preloaded natives) and the splash
 * race state: the timeout and the load result post to handler, and the first to set isHandled wins.
 */
abstract class BaseAdsManager {
    private val adsById = HashMap<String, ads3.AdsManager<*>>()

    val handler = Handler(Looper.getMainLooper())

    var isHandled = false

    fun getAds(key: String): ads3.AdsManager<*>? = adsById[key]

    fun putAds(key: String, ads: ads3.AdsManager<*>) {
        adsById[key] = ads
    }

    fun hasAds(key: String): Boolean = adsById.containsKey(key)

    fun removeAds(key: String) {
        adsById.remove(key)
    }

    /**
     * True when id is the ad id of one of the configured interstitials, for the active network.
     */
    fun isInterAllIds(id: String): Boolean {
        val adsStore = AdsManager.adsStore ?: return false
        return adsStore.interstitials.values.any {
            id == if (adsStore.adsType == "max") it.idAds.idMax else it.idAds.idAdmob
        }
    }

    companion object {
        /** Native layout per style number, registered through AdsUtils.addStyleNative. */
        val styleIds: MutableMap<Int, Int> = AdsManager.styleNativeAdsStorage

        fun getStyleId(style: Int): Int? = styleIds[style]
    }
}
