package gallery

import analytics.postValue
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.view.gallery.GalleryViewModel

internal class DeleteSelectedVideoAction(val viewModel: GalleryViewModel) {

    /**
     * Every video in videos is deleted by videoId. A null list skips the deletes but still
     * clears.
     */
    suspend fun execute() {
        val value: List<VideoResult>? = viewModel.videos.value
        if (value != null) {
            for (videoResult in value) {
                viewModel.videoDao.deleteById(videoResult.videoId)
            }
        }
        // Clearing happens only after all database deletes finish.
        postValue(viewModel.videos, ClearSelectedListLambda)
    }

    object ClearSelectedListLambda : Function1<MutableList<VideoResult>, Unit> {
        override fun invoke(list: MutableList<VideoResult>) {
            list.clear()
        }
    }
}
