/*
 * Holds screen state starting as Busy, which the trending fragment treats as the trending tab.
 */
package app.trending

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TrendStateViewModel : ViewModel() {

    private val state = MutableLiveData<ScreenState>(ScreenState.Busy)
    val stateView: MutableLiveData<ScreenState> get() = state

}
