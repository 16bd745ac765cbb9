package app.trending

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics.toLiveData
import com.master.timewarp.model.RemoteVideo

class MediaPreviewViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Both "list_media" and "media" must be in the saved state, or construction throws.
     */
    val videos: MutableLiveData<List<RemoteVideo>> =
        savedStateHandle.get<Collection<RemoteVideo>>("list_media")!!.toMutableList().toLiveData()
    val selection: MutableLiveData<Any?> = null.toLiveData()
    /**
     * Found by equality; -1 when the media item isn't in the list.
     */
    var currentIndex = videos.value!!.indexOf(savedStateHandle.get<RemoteVideo>("media")!!)


    override fun onCleared() {
        super.onCleared()
        ri.c_2.b().k(this)
    }
}
