/*
 * Holds the sound picker's data for a screen. On creation it saves the chosen sound id from the
 * saved remote video's related song. It then starts collecting SoundRepository.soundFlow and asks
 * the repository to retry whenever the network flow emits true. Each sound emission is posted to
 * resultLiveData, and successful ones are handed to GetSoundCoroutine. getSoundItems turns
 * soundList into UI items, marking the item whose id matches selectedSound.
 */
package app.scan.viewmodel

import analytics.DataState
import analytics.OnceGate
import analytics.emptyLiveData
import analytics.logDebug
import analytics.mutableLiveDataOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sound.SoundItemUiState
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.model.Sound
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.scan.sound.SoundEvent
import filter.SoundRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SoundViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val soundList = arrayListOf<Sound>()
    var selectedSound: Sound? = null
    val soundsState: MutableLiveData<DataState<List<SoundItemUiState>>> =
        mutableLiveDataOf(null)
    val soundSelectionState: MutableLiveData<OnceGate<SoundEvent>> =
        mutableLiveDataOf(null)

    val resultLiveData: MutableLiveData<DataState<*>> = mutableLiveDataOf(null)

    init {
        emptyLiveData<Any>()
        emptyLiveData<Any>()
        (savedStateHandle.get("remote_video") as RemoteVideo?)?.relateSong?.let {
            SharePreferenceExt.setChosenSoundId(it.id)
        }

        loadSound()
        viewModelScope.launch(Dispatchers.IO) {
            // Runs for the whole view model lifetime on IO; false emissions are ignored.
            NetworkUtil.networkFlow.collect {
                if (it) {
                    SoundRepository.retryIfNeed()
                }
            }
        }
    }

    fun loadSound() {
        // Each call to loadSound starts another collector in viewModelScope.
        viewModelScope.launch {

            SoundRepository.soundFlow.collect {
                logDebug("sound collect")
                // postValue delivers on the main thread later, so if several values are posted
                // before delivery, only the last one reaches observers.
                resultLiveData.postValue(it)
                // The success payload and this view model are passed to GetSoundCoroutine, which
                // is invoked immediately.
                it.whenSuccess { result -> GetSoundCoroutine(this@SoundViewModel, result)() }

            }

        }
    }

    fun getSoundItems(): ArrayList<SoundItemUiState> {
        // Pre-sized to soundList and keeps its order; the preview and playing flags always start
        // false.
        return ArrayList<SoundItemUiState>(soundList.size).apply {
            soundList.forEach {
                add(
                    SoundItemUiState(
                        sound = it,
                        isChosenForPreviewAudio = false,
                        isPlaying = false,
                        isChosen = it.id == selectedSound?.id
                    )
                )
            }
        }
    }

    /**
     * Only calls super; viewModelScope's collectors are cancelled by the framework when the view
     * model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }

}
