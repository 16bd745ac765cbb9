/*
 * Filters a shared remote video stream by a selected group and exposes the result as LiveData. The
 * repository's trending flow is combined with the selected-group StateFlow, so either a new remote
 * state or a new selection re-runs the filter and posts to videos. onGroupSelected feeds that
 * StateFlow and rebuilds the group item list.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.master.timewarp.model.RemoteVideo
import analytics.DataState
import analytics.logDebug
import analytics.mutableLiveDataOf
import filter.RemoteVideoRepository
import app.trending2.ItemGroupVideoState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class TrendingViewModel : ViewModel() {
    private val videos = MutableLiveData<DataState<List<RemoteVideo>>>()

    val videosAlias = videos

    private val groups = listOf("Trending", "Twin", "Mystery", "You & Me", "Boyfriend", "Girlfriend")

    private val selectedGroup = MutableStateFlow("Trending")

    val selectedGroupLive: LiveData<String> = selectedGroup.asLiveData()

    /**
     * Built once from groups, with only "Trending" flagged as selected at first.
     */
    val groupItems: MutableLiveData<List<ItemGroupVideoState>> =
        mutableLiveDataOf(groups.map { ItemGroupVideoState(it, it == selectedGroup.value) })

    init {
        loadTrendingVideos()
    }

    /**
     * Each call starts another collector of the combined flow in viewModelScope, and that
     * collector runs until the ViewModel is cleared.
     */
    fun loadTrendingVideos() {
        viewModelScope.launch(Dispatchers.IO) {
            combine(RemoteVideoRepository.trendingVideos, selectedGroup) { state, group ->
                logDebug("state = $state, gourp = $group")
                val result = state.whenSuccess { success ->
                    // Maps the selected group title to its remote group key
                    val filter = when (group) {
                        groups[0] -> "trending"
                        groups[1] -> "twin"
                        groups[2] -> "mystery"
                        groups[3] -> "you-and-me"
                        groups[4] -> "boy-friend"
                        groups[5] -> "girl-friend"
                        else -> "girl-friend"
                    }
                    videos.postValue(DataState.Success(success.value?.filter { it.group == filter }))
                }
                // Failure and Loading states are passed on unchanged, so observers can show errors
                // or progress.
                if (result is DataState.Failure) {
                    videos.postValue(result)
                }
                if (result is DataState.Loading) {
                    videos.postValue(result)
                }
                result
            }.launchIn(this)
        }
    }

    fun onGroupSelected(group: String) {
        viewModelScope.launch {
            selectedGroup.value = group
            with(groupItems) {
                val currentList = value!!
                // Only items whose title equals group are marked selected. Setting selectedGroup
                // above also re-triggers the video filter.
                val newList = currentList.map { ItemGroupVideoState(it.group, it.group == group) }
                postValue(newList.toMutableList())
            }
        }
    }
}
