/*
 * Empties the gallery's video list by passing a clearing function to postValue, then calls
 * videoDao.deleteAll to remove stored videos.
 */
package gallery

import analytics.postValue
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.view.gallery.GalleryViewModel

internal class DeleteAllGalleryAction(val viewModel: GalleryViewModel) {

    suspend fun execute() {
        postValue(viewModel.videos, ClearAllListLambda)
        viewModel.videoDao.deleteAll()
    }

    /**
     * Clears whatever mutable list postValue hands it.
     */
    object ClearAllListLambda : Function1<MutableList<VideoResult>, Unit> {
        override fun invoke(list: MutableList<VideoResult>) {
            list.clear()
        }
    }
}
