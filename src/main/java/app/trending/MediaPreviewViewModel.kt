/*
 * Builds a preview screen's state from saved arguments: the media list as LiveData, the position
 * of the chosen item in it, and an empty one-shot selection slot. It unregisters from the default
 * EventBus when cleared.
 */
package app.trending

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics.OnceGate
import analytics.mutableLiveDataOf
import com.master.timewarp.model.RemoteVideo
import org.greenrobot.eventbus.EventBus

class MediaPreviewViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val videos: MutableLiveData<List<RemoteVideo>> =
        mutableLiveDataOf(savedStateHandle.get<Collection<RemoteVideo>>("list_media")!!.toMutableList())
    val selection: MutableLiveData<OnceGate<TrendingState>> = mutableLiveDataOf(null)
    /**
     * Throws if either the "list_media" or the "media" key is absent. indexOf uses RemoteVideo
     * equality and gives -1 when the chosen item is not in the list.
     */
    var currentIndex = videos.value!!.indexOf(savedStateHandle.get<RemoteVideo>("media")!!)


    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }
}
