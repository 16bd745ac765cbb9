package app.trending

import ads.AdsHelper
import analytics.logEvent
import com.master.timewarp.model.RemoteVideo

/**
 * Ghi sự kiện nhấn video, hiện quảng cáo rồi mở video.
 */
class VideoClickHandler(
    private val fragment: EditTextHolder
) : (RemoteVideo) -> Unit {
    override fun invoke(video: RemoteVideo) {
        logEvent("Home_Click_Trending")
        // The click is logged first; the video opens through PlayVideoAction, given to the
        // interstitial call.
        AdsHelper.showInterstitialAds(fragment.requireActivity(), "ID_Inter_Home_Click_Video", PlayVideoAction(fragment, video))
    }
}
