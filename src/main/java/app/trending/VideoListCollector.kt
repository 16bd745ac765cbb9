package app.trending

import analytics.DataState
import com.master.timewarp.model.RemoteVideo

/**
 * Thu thập danh sách video và chuyển trạng thái giao diện theo kết quả.
 */
class VideoListCollector(
    private val flow: DataState<List<RemoteVideo>>,
    private val fragment: EditTextHolder
) {
    suspend fun collect() {
        // whenSuccess runs the success collector; the Idle and Failure cases are handled here from
        // its returned state.
        val result = flow.whenSuccess(VideosSuccessCollector(fragment))
        if (result is DataState.Idle) {
            LoadingStateCallback(fragment).invoke(result)
        }
        if (result is DataState.Failure) {
            EmptyStateCallback(fragment).invoke(result)
        }
    }
}
