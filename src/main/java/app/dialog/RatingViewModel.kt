/*
 * Keeps the chosen star count in LiveData and turns each submission into a one-shot event.
 */
package app.dialog

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import analytics.AppPrefs
import analytics.OnceGate
import analytics.consumeValue
import analytics.mutableLiveDataOf

class RatingViewModel:ViewModel() {
    val uiState = mutableLiveDataOf(RatingUiState())
    val state = uiState
    private val eventChannel = mutableLiveDataOf<OnceGate<RatingEvent>?>(null)
    val events = eventChannel
    fun setStars(newStars: Int) {
        uiState.consumeValue { state -> with(state) {
            val oldState = star
            // Choosing 4 or 5 stars submits at once. Choosing the same count again changes
            // nothing, so it posts no second event.
            if (newStars != oldState) {
                star = newStars
                if (newStars >= 4) {
                    submitRating()
                }
            }
        } }
    }

    fun submitRating() {
        val currentRating = uiState.value!!.star
        // A rating of 4 or 5 leads to the store redirect. Anything lower, including the default 0,
        // leads to feedback.
        if (currentRating >= 4) {
            eventChannel.postValue(OnceGate(RatingEvent.StoreRedirect))
        } else {
            eventChannel.postValue(OnceGate(RatingEvent.FeedbackRequested))
        }
        // Persist that rating has been done
        AppPrefs.preferences.edit {
            putBoolean("is_rating", true)
        }
    }
}
