package app.dialog

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import analytics.AppPrefs
import analytics.OnceGate
import analytics.postValue
import analytics.toLiveData

class RatingViewModel:ViewModel() {
    val uiState = toLiveData(RatingUiState())
    val state = uiState
    private val eventChannel = toLiveData<OnceGate<RatingEvent>?>(null)
    val events = eventChannel
    fun setStars(newStars: Int) {
        uiState.postValue {
            val oldState = star
            // Tapping the current rating again does nothing.
            if (newStars != oldState) {
                star = newStars
                // A rating of 4 or 5 submits at once, without the Rate button.
                if (newStars >= 4) {
                    submitRating()
                }
            }
        }
    }

    fun submitRating() {
        val currentRating = uiState.value!!.star
        // A rating of 0 (Rate pressed with no star set) takes the feedback path.
        if (currentRating >= 4) {
            eventChannel.postValue(OnceGate(data = RatingEvent.StoreRedirect))
        } else {
            eventChannel.postValue(OnceGate(data = RatingEvent.FeedbackRequested))
        }
        // Persist that rating has been done
        AppPrefs.preferences.edit {
            putBoolean("is_rating", true)
        }
    }
}
