/*
 * Shows a successful video load: it hides the loading and empty areas around showing the list,
 * then stops network-driven reloads if an observer was registered.
 */
package app.trending

import analytics.DataState
import analytics.hide
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.utils.NetworkUtil

/**
 * Hiển thị danh sách video khi tải thành công.
 */
class VideosSuccessCollector(
    private val fragment: EditTextHolder
) : suspend (DataState.Success<List<RemoteVideo>>) -> Unit {
    override suspend fun invoke(it: DataState.Success<List<RemoteVideo>>) {
        fragment.binding.loadingArea.hide()
        // The !! throws if a success carries a null list.
        fragment.showVideos(it.value!!)
        fragment.binding.emptyArea.hide()
        if (fragment.isObserving) {
            NetworkUtil.lifecycleCallbacks.remove(fragment.viewLifecycleOwner)
        }
    }
}
