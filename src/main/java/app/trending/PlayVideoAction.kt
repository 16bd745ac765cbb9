package app.trending

import analytics.OnceGate
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.view.main.HomeSideEffect

/**
 * Gửi sự kiện mở video kèm bản sao danh sách video hiện tại.
 */
class PlayVideoAction(
    private val fragment: EditTextHolder,
    private val video: RemoteVideo
) : () -> Unit {
    override fun invoke() {
        // The list is copied, so later changes to videoList do not alter the event sent.
        fragment.mainViewModel.navigationEvent.postValue(OnceGate(HomeSideEffect.OpenPreview(video = video, list = ArrayList(fragment.videoList))))
    }
}
