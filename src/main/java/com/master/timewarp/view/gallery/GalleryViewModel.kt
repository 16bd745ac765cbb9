/*
 * Holds the gallery list state by merging Room video rows, the selected videos and the
 * selection-mode flag into videoItems, a list of ItemGalleryState with per-item selected and mode
 * flags. Only the Room source builds new items; the selectionMode and videos sources copy flags
 * onto the current list. toggleVideoSelection either edits the selected list or emits a one-shot
 * VideoClicked event.
 */
package com.master.timewarp.view.gallery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import analytics.OnceGate
import analytics.mutableLiveDataOf
import analytics.postValue
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.entity.VideoResult
import gallery.GalleryUiState
import gallery.ItemGalleryState

class GalleryViewModel(
    application: Application
) : AndroidViewModel(application) {

    val videos: MutableLiveData<MutableList<VideoResult>> = mutableLiveDataOf(mutableListOf())
    val selectionMode: MutableLiveData<Boolean> = mutableLiveDataOf(false)
    private val selectionState = MutableLiveData<GalleryUiState>(GalleryUiState())
    val selectionStateView: LiveData<GalleryUiState> = selectionState

    val videoDao = RoomDatabase.getDatabase(application).videoResultDao()

    private val events: MutableLiveData<OnceGate<GalleryEvent>?> = mutableLiveDataOf(null)
    val eventsView: LiveData<OnceGate<GalleryEvent>?> = events
    val videoItems = MediatorLiveData<List<ItemGalleryState>>()

    init {
        // Each emission from the dao rebuilds every item, reading its selection and the current
        // mode; selectionMode must already hold a value here, or the !! throws.
        videoItems.addSource(videoDao.getAll()) { result ->
            videoItems.value = result.map {
                ItemGalleryState(
                    result = it,
                    isSelected = isSelected(it),
                    isSelectedMode = selectionMode.value!!,
                )
            }
        }
        // A mode change only copies the flag onto the existing list; if the dao has not emitted
        // yet, videoItems.value is null and nothing is set.
        videoItems.addSource(selectionMode) { isSelectedMode ->
            selectionState.postValue {
                selectedMode = isSelectedMode
            }
            videoItems.value = videoItems.value?.map { it.copy(isSelectedMode = isSelectedMode) }
        }
        videoItems.addSource(videos) {
            selectionState.postValue {
                hasSelectedItem = it.isNotEmpty()
            }
            // Emptying the selection, for example by deselecting the last video, turns selection
            // mode off.
            if (it.isNullOrEmpty()) {
                selectionMode.postValue(false)
            }
            // Recomputes each item's flag by videoId, so only items whose membership changed flip.
            videoItems.value = videoItems.value?.map { video -> video.copy(isSelected = isSelected(video.result)) }
        }
    }

    /**
     * In selection mode, a tap adds the video if it is not selected, or else removes every entry
     * with its videoId; outside selection mode, the tap is posted as a VideoClicked event wrapped
     * in a OnceGate.
     */
    fun toggleVideoSelection(itemGalleryState: ItemGalleryState) {
        if (selectionMode.value == true) {
            videos.postValue {
                if (isSelected(itemGalleryState.result)) {
                    removeIf { video -> video.videoId == itemGalleryState.result.videoId }
                } else {
                    add(itemGalleryState.result)
                }
            }

        } else {
            events.postValue(OnceGate(GalleryEvent.VideoClicked(itemGalleryState.result)))
        }
    }

    // Selection is matched by video id.
    private fun isSelected(videoResult: VideoResult): Boolean =
        videos.value?.firstOrNull { it.videoId == videoResult.videoId } != null
}
