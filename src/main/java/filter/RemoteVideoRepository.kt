/*
 * Holds two app-wide StateFlows of remote content, both rebuilt from the inherited state flow so
 * that each new value restarts their loaders. Trending videos are combined with a gate flow: a
 * RandomVideoList event, delivered through EventBus after the init registration, replaces the
 * gate, and the latest successful list is then re-emitted, shuffled when the gate's claim returns
 * a non-null value.
 */
package filter

import analytics.DataState
import analytics.OnceGate
import com.master.timewarp.model.PopupTrendingImage
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.view.main.HomeSideEffect
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

object RemoteVideoRepository : RetryHelper() {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * Replaced by handleRandomVideoList; combine re-runs its transform on every new gate as well
     * as on every new list.
     */
    private val randomVideoState = MutableStateFlow<OnceGate<Unit?>>(OnceGate(null))

    val trendingVideos: StateFlow<DataState<List<RemoteVideo>>> =
        combine(
            state.flatMapLatest {
                // A new state value cancels the running loader and starts a fresh one.
                TrendingVideoLoader().load()
            },
            randomVideoState
        ) { videos, gate ->
            videos.ifSuccess {
                DataState.Success(
                    if (gate.claim(null) == null) {
                        it.value
                    } else {
                        it.value?.shuffled()
                    }
                )
            }
        }.stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = DataState.Loading
        )

    /**
     * Lazily started, so the popup loader first runs when this flow gets its first subscriber.
     */
    val randomVideoFlow: StateFlow<DataState<List<PopupTrendingImage>>> = state
        .flatMapLatest {
            PopupTrendingLoader().load()
        }
        .stateIn(
            scope = this,
            started = SharingStarted.Lazily,
            initialValue = DataState.Loading
        )

    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun handleRandomVideoList(event: HomeSideEffect.RandomVideoList) {
        launch {
            randomVideoState.value = OnceGate(Unit)
        }
    }
}
