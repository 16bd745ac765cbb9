package filter

import analytics.DataState
import analytics.OnceGate
import com.master.timewarp.model.Sound
import events.HomeSideEffect
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

object RemoteVideoRepository : PurchaseAdsCoroutine() {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    private val randomVideoState = MutableStateFlow<OnceGate<Unit>>(OnceGate(null))

    /**
     * Re-emits when either a reload finishes or a random-video event arrives; collection starts as
     * soon as the object is created.
     */
    val trendingVideo: StateFlow<DataState<List<Sound>>> =
        combine(
            refreshState.flatMapLatest {
                // A new refreshState value cancels the running loader and starts a fresh one.
                callbackFlow(TrendingVideoLoader())
            },
            randomVideoState
        ) { videos, gate ->
            videos.ifSuccess {
                DataState.Success(
                    if (gate.claim(null) == null) {
                        it.data
                    } else {
                        it.data?.shuffled()
                    }
                )
            }
        }.stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = DataState.Loading
        )

    /**
     * Loading starts with the first collector and then keeps running; each refresh restarts it.
     */
    val randomVideos: StateFlow<DataState<List<Sound>>> = refreshState
        .flatMapLatest {
            callbackFlow(PopupTrendingLoader())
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
        // Each event replaces the gate, so trendingVideo is recombined with the new one.
        launch {
            randomVideoState.value = OnceGate(Unit)
        }
    }
}
