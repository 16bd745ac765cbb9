/*
 * Builds the app's bundled content (filters, filter style data, stickers, sounds, trending videos
 * and popup images) from JSON raw resources, and exposes two integer preferences as StateFlows.
 * Each loader reads a raw resource with readRawResourceText, parses it with Gson into a Local*
 * type, and maps it to an app model, calling getFileFromAsset for every referenced asset so the
 * model holds an absolute path under resDir. resDir must be assigned before any loader runs, and
 * dao before getLocalFilterStyleData or getLocalStickers. Assets are copied again on every call.
 */
package filter

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.remoteconfig.RemoteConfigManager
import app.storage.ResourceDao
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.master.timewarp.App
import com.master.timewarp.entity.FileResource
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import com.master.timewarp.model.PopupTrendingImage
import com.master.timewarp.model.RemoteVideo
import com.master.timewarp.model.Sound
import com.master.timewarp.model.local.LocalFilterStyle
import com.master.timewarp.model.local.LocalFilterStyleData
import com.master.timewarp.model.local.LocalImage
import com.master.timewarp.model.local.LocalPopupTrendingImage
import com.master.timewarp.model.local.LocalSound
import com.master.timewarp.model.local.LocalVideo
import com.mycartooncharacter.princess.prince.R
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The app's DataStore (free_use_remain, time_record).
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "local_data")

/**
 * Acts as its own CoroutineScope, so launch and stateIn here run on Dispatchers.Default and are
 * never cancelled by this code.
 */
object LocalData : CoroutineScope {
    // Read when the object is first touched, so App.instance must already be set by then.
    val dataStore = App.instance.dataStore
    // Holds RemoteConfigManager.retryCount until DataStore first emits, and again whenever the
    // free_use_remain key is absent. Eagerly starts collecting at object init, not at first
    // subscriber.
    val freeUseRemain: StateFlow<Int> = dataStore.data
        .map { it[intPreferencesKey("free_use_remain")] ?: RemoteConfigManager.retryCount }
        .stateIn(this, SharingStarted.Eagerly, RemoteConfigManager.retryCount)
    // Same pattern as freeUseRemain, with 45 as both the initial value and the fallback when
    // time_record is unset.
    val timeRecordFlow: StateFlow<Int> = dataStore.data
        .map { it[intPreferencesKey("time_record")] ?: 45 }
        .stateIn(this, SharingStarted.Eagerly, 45)
    // Root folder for copied assets; any loader called before this is assigned throws
    // UninitializedPropertyAccessException inside getFileFromAsset.
    lateinit var resDir: File
    /**
     * Must be assigned before getLocalFilterStyleData or getLocalStickers, which record each copied
     * image here.
     */
    lateinit var dao: ResourceDao

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    // Returns an empty list only when readRawResourceText returns null; otherwise each entry's res
    // asset is copied and its path becomes the url.
    fun getLocalFilterData(context: App): List<FilterStyle> {
        val raw = readRawResourceText(R.raw.local_filter, context)
        return raw?.let {
            Gson().fromJson<List<LocalFilterStyle>>(it, object : TypeToken<List<LocalFilterStyle>>() {}.type)
                .map { localFilterStyle ->
                    FilterStyle(
                        id = localFilterStyle.id,
                        name = localFilterStyle.name,
                        url = getFileFromAsset(context, localFilterStyle.res).absolutePath
                    )
                }
        } ?: listOf()
    }

    // Null text or images in the JSON become empty mutable lists. Every resulting image is also
    // written to dao as a FileResource keyed by the image id.
    fun getLocalFilterStyleData(context: App): List<FilterStyleData> {
        val raw = readRawResourceText(R.raw.local_filter_data, context)
        return raw?.let {
            Gson().fromJson<List<LocalFilterStyleData>>(it, object : TypeToken<List<LocalFilterStyleData>>() {}.type)
                .map { localFilterStyleData ->
                    FilterStyleData(
                        id = localFilterStyleData.id,
                        type = localFilterStyleData.type,
                        text = localFilterStyleData.text ?: mutableListOf(),
                        images = localFilterStyleData.images?.map { localImage ->
                            localImage.toImage(context)
                        }?.toMutableList() ?: mutableListOf()
                    ).also { filterStyleData ->
                        filterStyleData.images.forEach { image ->
                            dao.insert(FileResource(image.id, image.url))
                        }
                    }
                }
        } ?: listOf()
    }

    // Each popup gets id 0. getLocalVideos is called once per entry, so for N entries the sound
    // and trending JSON are parsed N times. The !! throws if no video's id equals the entry's
    // videoId.
    fun getLocalPopupTrendingImages(context: App): List<PopupTrendingImage> {
        val raw = readRawResourceText(R.raw.local_popup_trending_image, context)
        return raw?.let {
            Gson().fromJson<List<LocalPopupTrendingImage>>(it, object : TypeToken<List<LocalPopupTrendingImage>>() {}.type)
                .map { localImage ->
                    PopupTrendingImage(
                        0,
                        name = localImage.name,
                        resFile = getFileFromAsset(context, localImage.res).absolutePath,
                        detail = localImage.detail,
                        video = getLocalVideos(context).find { video ->
                            video.id == localImage.videoId
                        }!!
                    )
                }
        } ?: listOf()
    }

    // Copies two assets per sound: thumbRes for the thumbnail and res for the audio.
    fun getLocalSound(context: App): List<Sound> {
        val raw = readRawResourceText(R.raw.local_sound, context)
        return raw?.let {
            Gson().fromJson<List<LocalSound>>(it, object : TypeToken<List<LocalSound>>() {}.type)
                .map { localSound ->
                    Sound(
                        id = localSound.id,
                        name = localSound.name,
                        description = localSound.description,
                        thumb = getFileFromAsset(context, localSound.thumbRes).absolutePath,
                        soundUrl = getFileFromAsset(context, localSound.res).absolutePath
                    )
                }
        } ?: listOf()
    }

    // Like getLocalFilterStyleData, this records each sticker in dao right after its asset is
    // copied.
    fun getLocalStickers(context: App): List<Image> {
        val raw = readRawResourceText(R.raw.local_sticker, context)
        return raw?.let {
            Gson().fromJson<List<LocalImage>>(it, object : TypeToken<List<LocalImage>>() {}.type)
                .map { localImage ->
                    localImage.toImage(context).also {
                        dao.insert(FileResource(it.id, it.url))
                    }
                }
        } ?: listOf()
    }

    // Loads sounds first so each video can look up its song by musicId. relateSong stays null when
    // no sound has that id.
    fun getLocalVideos(context: App): List<RemoteVideo> {
        val sounds = getLocalSound(context)
        val raw = readRawResourceText(R.raw.local_trending, context)
        return raw?.let {
            Gson().fromJson<List<LocalVideo>>(it, object : TypeToken<List<LocalVideo>>() {}.type)
                .map { localVideo ->
                    RemoteVideo(
                        description = localVideo.description,
                        group = localVideo.group,
                        id = localVideo.id,
                        like = localVideo.like,
                        name = localVideo.name,
                        show = localVideo.show,
                        thumb = getFileFromAsset(
                            context,
                            localVideo.thumbRes
                        ).absolutePath,
                        filterStyle = FilterStyle(name = localVideo.trendingType),
                        url = getFileFromAsset(context, localVideo.videoRes).absolutePath
                    ).copy(
                        relateSong = sounds.find { sound -> sound.id == localVideo.musicId }
                    )
                }
        } ?: listOf()
    }

    // Returns the cached StateFlow value, which is 45 until DataStore has emitted at least once.
    fun getTimeRecord() = timeRecordFlow.value

    // Fire-and-forget: the write runs later on Dispatchers.Default, so a getTimeRecord call right
    // after this may still return the old value.
    fun setTimeRecord(num: Int) {
        launch { dataStore.edit { it[intPreferencesKey("time_record")] = num } }
    }

    // Copies an asset into resDir, recreating its folder structure.
    fun getFileFromAsset(context: App, fileName: String): File {
        // Existing files are overwritten each time. For example, "stickers/a/b.png" creates
        // resDir/stickers/a and writes b.png there, while a name with no slash is written straight
        // into resDir.
        context.assets.open(fileName).use { inputStream ->
            // 获取目录路径和文件名
            val parts = fileName.split("/").toMutableList()
            // The last segment is the file name. The remaining segments become nested folders
            // below.
            val actualFileName = parts.removeLast()
            var directory = resDir
            for (part in parts) {
                directory = File(directory, part)
                if (!directory.exists()) {
                    directory.mkdirs()
                }
            }
            val outFile = File(directory, actualFileName)
            FileOutputStream(outFile).use { outputStream ->
                val buffer = ByteArray(1024)
                var read: Int
                // read returns the number of bytes filled, or -1 at end of stream, and only that
                // many bytes are written.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
            }
            return outFile
        }
    }

    // Appends '\n' after every line, including the last. It returns null only when reading throws
    // an IOException. An unknown resourceId makes openRawResource throw, which is not caught here.
    fun readRawResourceText(resourceId: Int, context: App): String? {
        val inputStream = context.resources.openRawResource(resourceId)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var line: String?

        try {
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line).append('\n')
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            try {
                // Closing the underlying stream in finally releases it whether the read succeeded
                // or failed.
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return stringBuilder.toString()
    }

    // Declared as a member extension, so it can be called only where LocalData is the receiver.
    // Like the other loaders, it copies the res asset into resDir.
    fun LocalImage.toImage(context: App) =
        Image(id = id, url = getFileFromAsset(context, res).absolutePath)
}
