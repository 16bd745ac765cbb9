/*
 * Supplies the sound list as a StateFlow and caches sound files on disk. getSound first emits any
 * list saved in preferences, then fetches from the network through SoundResponseCallback, which
 * sends the result and closes the flow; the inherited state flow restarts that fetch on each new
 * value. cacheSound resolves http sounds to local files, either from the resource DAO or by
 * starting a download whose callback fills the DAO.
 */
package filter

import analytics.DataState
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.model.Sound
import com.master.timewarp.utils.SharePreferenceExt
import app.downloadsound.DownloadLauncher
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import app.network2.RetrofitClient
import app.storage.ResourceDao

object SoundRepository : RetryHelper() {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Opened when the object is first used; SoundDownloadCallback writes into it from outside this
     * object.
     */
    val soundDao: ResourceDao = RoomDatabase.getDatabase(App.instance).fileResourceDao()

    /**
     * Fetching starts when the object is first used; each state emission cancels the
     * previous request flow and starts another.
     */
    val soundFlow: StateFlow<DataState<List<Sound>>> = state
        .flatMapLatest {
            getSound()
        }
        .stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = DataState.Loading
        )

    private fun getSound(): Flow<DataState<List<Sound>>> = callbackFlow {
        // A non-empty saved list is emitted first, so it can be shown while the request is
        // pending.
        if (SharePreferenceExt.getSoundDownload().isNotEmpty()) {
            trySend(DataState.Success(SharePreferenceExt.getSoundDownload()))
        }
        val callback = SoundResponseCallback(this)
        RetrofitClient.createApi()
            .sounds()
            .enqueue(callback)
        // Keeps the flow open until SoundResponseCallback closes it.
        awaitClose { }
    }

    fun cacheSound(sound: Sound) {
        val imageDir = AppDirs.thumbDir.value
        val soundUrl = sound.soundUrl
        // Only http URLs are handled; null or already local paths are left unchanged.
        if (soundUrl != null && soundUrl.startsWith("http")) {
            val soundData = soundDao.get(sound.id)
            soundData?.let {
                sound.soundUrl = it.path
            } ?: run {
                // The millisecond timestamp gives each new file a distinct name, such as _sound_
                // followed by the current millis, inside the thumbnail directory.
                val downloadPath = File(imageDir, "_sound_${System.currentTimeMillis()}").absolutePath
                DownloadLauncher.startDownloads(
                    listOf(downloadPath),
                    listOf(soundUrl),
                    SoundDownloadCallback(soundUrl, sound, downloadPath)
                )
            }
        }
    }
}
