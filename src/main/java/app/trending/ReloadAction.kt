package app.trending

/**
 * Tải lại danh sách video thịnh hành.
 */
class ReloadAction(
    private val fragment: EditTextHolder
) : () -> Unit {
    override fun invoke() {
        // Runs from the network observer that LoadingStateCallback registers.
        fragment.trendingViewModel.loadTrendingVideos()
    }
}
