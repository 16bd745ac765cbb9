/*
 * Loads three kinds of style data and serves each as a StateFlow. The three kinds are filter style
 * data, monthly styles and stickers. Each flow follows the inherited `state`: every emission
 * cancels the current load through flatMapLatest and starts a fresh callbackFlow. The flows are
 * shared with SharingStarted.Lazily in the object's own scope, which runs on Dispatchers.IO. A
 * Room DAO maps resource ids to local file paths, and the image-rewriting helpers use it.
 * findFilterStyleData picks the right data from the flows' current values, and saveStyleToRoom
 * hands that data to a background download.
 */
package filter

import analytics.DataState
import analytics.logDebug
import app.overlay.EmojiTheme
import app.storage.ResourceDao
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

object FilterDataRepository : RetryHelper() {
    /**
     * This is assigned in the init block below, which runs before the flow properties are
     * initialized, so it is set once the object is first accessed.
     */
    lateinit var fileResourceDao: ResourceDao

    init {
        val appDatabase = RoomDatabase.getDatabase(App.instance)
        fileResourceDao = appDatabase.fileResourceDao()
    }

    /**
     * Every state emission restarts all three loaders; flatMapLatest cancels the previous
     * load, which closes its callbackFlow.
     */
    private val stylesState = state
    /**
     * With Lazily, loading starts only when this flow is first collected and then never stops.
     * Until the first result arrives, value stays DataState.Loading.
     */
    val filterStylesFlow: StateFlow<DataState<List<FilterStyleData>>> =
        stylesState.flatMapLatest { callbackFlow { GetDataCoroutine().getData(this) } }
            .stateIn(
                scope = this,
                started = SharingStarted.Lazily,
                initialValue = DataState.Loading
            )

    val monthlyStylesFlow: StateFlow<DataState<List<FilterStyle>>> =
        stylesState.flatMapLatest { callbackFlow { GetFilterCoroutine().getFilter(this) } }
            .stateIn(
                scope = this,
                started = SharingStarted.Lazily,
                initialValue = DataState.Loading
            )

    val customStylesFlow: StateFlow<DataState<List<Image>>> =
        stylesState.flatMapLatest { callbackFlow { loadStickers(this) } }
            .stateIn(
                scope = this,
                started = SharingStarted.Lazily,
                initialValue = DataState.Loading
            )


    /**
     * Treats each image entry as a DAO key and swaps it for the stored path when a record exists.
     * For example, ["a","b"] with only "a" stored at "/files/a.png" becomes ["/files/a.png","b"].
     */
    fun replaceImagePaths(style: FilterStyle) {
        style.images = style.images.map {
            fileResourceDao[it]?.path ?: it
        }
    }

    /**
     * Rewrites each image's url in place, looking the image up by its id. Images with no stored
     * record keep their current url.
     */
    fun updateImageUrls(data: FilterStyleData) {
        if (data.images.isNotEmpty()) {
            for (image in data.images) {
                val filterImage = fileResourceDao[image.id]
                filterImage?.let {
                    image.url = it.path
                }
            }
        }
    }


    /**
     * Reads only the current snapshot of the flows. Reading value does not start a Lazily-shared
     * flow, so this returns null until something has collected the relevant flow and it has
     * loaded.
     */
    fun findFilterStyleData(overlayType: EmojiTheme): FilterStyleData? {
        return when (overlayType) {
            EmojiTheme.MONTHLY,
            EmojiTheme.DO_4,
            -> {
                // Built from the sticker list once it has loaded successfully
                if (customStylesFlow.value is DataState.Success) {
                    // The sticker list is copied into a new mutable list. A null sticker value
                    // becomes an empty ArrayList.
                    FilterStyleData(
                        "",
                        overlayType.name,
                        listOf(),
                        customStylesFlow.value.value?.toMutableList() ?: ArrayList()
                    )
                } else {
                    null
                }
            }

            else -> {
                // Returns the first style whose overlay matches. It returns null when there is no
                // match or the data is still Loading.
                filterStylesFlow.value.value?.find {
                    it.overlay == overlayType
                }.also {
                    logDebug("found filterStyleData = $it")
                }
            }
        }
    }

    /**
     * Does nothing when no data is found. Otherwise the download runs fire-and-forget in this
     * object's scope, so the caller is not told when it ends.
     */
    fun saveStyleToRoom(overlayType: EmojiTheme) {
        findFilterStyleData(overlayType)?.let {
            logDebug("$it download to Room")
            launch { DownloadToRoomCoroutine(it).downloadToRoom() }
        }
    }

    /**
     * The object serves as its own CoroutineScope, so launch and stateIn here run on
     * Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO
}
