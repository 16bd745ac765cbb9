/*
 * Keeps the chosen overlay theme in a StateFlow seeded from preferences and mirrored as LiveData.
 * At creation it combines the monthly styles with that theme to publish flagged filter items,
 * saves the theme whenever filter styles succeed, and retries repository loading on network
 * changes.
 */
package app.filter2

import analytics.logD
import analytics.mutableLiveDataOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.overlay.EmojiTheme
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.SharePreferenceExt
import filter.FilterDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class FilterViewModel(savedStateHandle:SavedStateHandle) : ViewModel() {

    /**
     * Kept separate from filterState; click handlers set it so ClearTempAction can restore it
     * later.
     */
    var selectedFilter = SharePreferenceExt.getOverlayType()

    val filterState = MutableStateFlow<EmojiTheme>(SharePreferenceExt.getOverlayType())

    val filterLiveData: LiveData<EmojiTheme> = filterState.asLiveData()

    private val _filterItems: MutableLiveData<List<FilterItem>> = mutableLiveDataOf(null)
    /**
     * This is the same MutableLiveData instance, so callers can also write to it.
     */
    val publicFilterItems = _filterItems

    init {
        viewModelScope.launch {
            // Recomputes whenever the styles result or the theme emits; an item is flagged when
            // its overlayType equals the theme.
            combine(FilterDataRepository.monthlyStylesFlow, filterState) { styles, selected ->
                styles.whenSuccess {
                    // The !! throws if a success carries a null value.
                    _filterItems.postValue(it.value!!.map { style ->
                        FilterItem(style, style.overlayType == selected)
                    })
                }
            }.launchIn(this)

            combine(FilterDataRepository.filterStylesFlow, filterState) { styles, selected ->
                styles.whenSuccess {
                    FilterDataRepository.saveStyleToRoom(selected)
                }
            }.launchIn(this)

            launch(Dispatchers.Default) {
                NetworkUtil.networkFlow.collect { isNetworkChanged ->
                    logD("collect network Changed = $isNetworkChanged")

                    if(isNetworkChanged){
                        FilterDataRepository.retryIfNeed()
                    }
                }
            }
        }

    }

    fun setNewFilter(filter: EmojiTheme) {
        viewModelScope.launch {
            // The preference is written before the emission, so collectors never see a theme that
            // is not yet saved.
            SharePreferenceExt.setOverlayType(filter)
            filterState.value = filter
        }
    }
}
