package app.trending

import analytics.DataState
import analytics.show

/**
 * Khi lỗi: hiện vùng đang tải và xoá danh sách video.
 */
class EmptyStateCallback(
    private val fragment: EditTextHolder
) : (DataState.Failure) -> Unit {
    override fun invoke(it: DataState.Failure) {
        fragment.binding.loadingArea.show()
        // Clears the list so earlier videos stay hidden after a failure.
        fragment.showVideos(emptyList())
    }
}
