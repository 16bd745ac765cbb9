/*
 * Keeps the camera screen's state in LiveData and runs the record-and-export flow. On creation it
 * installs a face detector, tops up the daily free scan count, and restores or creates three
 * temporary video paths kept in the SavedStateHandle so they survive recreation. It also registers
 * on EventBus, and onCleared unregisters it. Two flows feed scanState for as long as
 * viewModelScope lives. publishResult runs only once the timer has finished and no write or finish
 * is in progress; it copies the watermark and music files to result files, deletes the temporary
 * files and posts a Success effect.
 */
package com.master.timewarp.view.scan

import ads.PurchaseHelper
import analytics.AppPrefs
import android.app.Activity
import analytics.OnceGate
import analytics.consumeValue
import analytics.logDebugWithTag
import analytics.mutableLiveDataOf
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.master.timewarp.App
import com.master.timewarp.model.Sound
import com.master.timewarp.utils.SharePreferenceExt
import app.export.ExportResult
import app.face.FaceFinder
import filter.AppDirs
import filter.LocalData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.overlay.TimerState
import app.scan.viewmodel.AddWatermarkSoundCoroutine
import app.scan.viewmodel.LoadRewardAdsCoroutine
import state.ScanDelayState
import state.ScanState
import java.io.File
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

/** The camera screen's view model under the name its screens use. */
typealias CameraViewModel = GPUViewModel

class GPUViewModel(val savedState: SavedStateHandle) : ViewModel() {
    /**
     * Read from the "has_trending" key and false when absent; it seeds the trending gate and
     * decides whether init posts a Failed effect.
     */
    private val _isTrending = savedState.get<Boolean>("has_trending") ?: false

    /**
     * Null until something is posted. publishResult posts Success, while init and the EventBus
     * handler post Failed.
     */
    val effects = mutableLiveDataOf<OnceGate<ExportResult>?>(null)
    val uiState = MutableLiveData(CameraControlFragment.RequestEvent())
    val scanState = mutableLiveDataOf(ScanState(ScanDelayState(), OnceGate(_isTrending)))

    lateinit var watermarkFile: File
    lateinit var musicFile: File
    lateinit var recordFile: File

    /**
     * -1 is the idle value; reset posts it again.
     */
    val progress = mutableLiveDataOf(-1)
    val savedSound = MutableLiveData<Sound>()

    /**
     * Volatile, so a write from one thread is seen by reads on others; the plain Boolean flags
     * below lack this guarantee.
     */
    @Volatile
    var isDetecting = false
    var isStopping = false
    var isMerging: Boolean = false
    var isSearching: Boolean = false
    var isStarted = false
    var needsExport: Boolean = false
    var scanJob: Job? = null
    var workJob: Job = Job()
    /**
     * publishResult proceeds only while both of these are false.
     */
    val isWriting = AtomicBoolean(false)
    val isFinishing = AtomicBoolean(false)

    init {
        // Reassigned each time a view model is created, replacing any earlier detector; it finds
        // all landmarks and no contours.
        FaceFinder.detector = FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .build()
        )

        //one day has 86_400_000 milliseconds
        val timeInMillis = Calendar.getInstance().timeInMillis
        // -1 means no day is stored yet, so the first launch only records now and tops nothing up.
        if (SharePreferenceExt.getLastRefreshFreeScanDay() == -1L) {
            SharePreferenceExt.setLastRefreshFreeScanDay(timeInMillis)
        } else if (timeInMillis > SharePreferenceExt.getLastRefreshFreeScanDay()) {
            val lastRefresh = Calendar.getInstance()
                .also { it.timeInMillis = SharePreferenceExt.getLastRefreshFreeScanDay() }
            // Both day of year and year are compared. Day 365 of one year against day 1 of the
            // next differs in both, and the same day number in a different year still refreshes
            // through the year check.
            if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != lastRefresh.get(Calendar.DAY_OF_YEAR) ||
                Calendar.getInstance().get(Calendar.YEAR) != lastRefresh.get(Calendar.YEAR)
            ) {
                SharePreferenceExt.setLastRefreshFreeScanDay(timeInMillis)
                // Top the stored free scans back up to the daily amount
                if (AppPrefs.preferences.getInt("scan_count", SharePreferenceExt.getFreeScanCount()) <
                    SharePreferenceExt.getFreeScanCount()
                ) {
                    AppPrefs.preferences.edit()
                        .putInt("scan_count", SharePreferenceExt.getFreeScanCount())
                        .apply()
                }
            }
        }

        EventBus.getDefault().register(this)

        // Each missing path is created by its create function, which also stores the new path, so
        // a later recreation reuses the same file.
        savedState.get<String>("watermark_file")?.let {
            watermarkFile = File(it)
        } ?: createWatermarkFile()

        savedState.get<String>("music_file")?.let {
            musicFile = File(it)
        } ?: createMusicFile()

        savedState.get<String>("record_file")?.let {
            recordFile = File(it)
        } ?: createRecordFile()

        if (_isTrending) {
            effects.postValue(OnceGate(ExportResult.Failed))
        }

        // Both collectors are children of viewModelScope and stop when the view model is cleared.
        viewModelScope.launch {
            launch {
                LocalData.freeUseRemain.collect {
                    logDebugWithTag(
                        "freeuse collect in gpuViewModel = $it",
                        "checkfreeuseremaining"
                    )
                    // Each free-use value is wrapped in a new OnceGate and written into the scan
                    // state's count.
                    scanState.consumeValue { state ->
                        state.count = OnceGate(it)
                    }
                }
            }
            launch {
                // The purchase state drives the same trending gate that reset sets to false.
                PurchaseHelper.isPurchasedFlow.collect {
                    scanState.consumeValue { state ->
                        state.trending = OnceGate(it)
                    }
                }
            }
        }
    }

    /**
     * Picking the current delay again, or 0, turns the delay off. With 3 set, picking 3 gives 0
     * and picking 10 gives 10. The result is also stored under "delay".
     */
    fun selectTimer(delay: Int) {
        scanState.consumeValue {
            val lastCount = it.delayState.count.value.toInt()
            // Choosing the current delay again turns the delay off
            val newDelay = if (delay == lastCount || delay == 0) 0 else delay
            it.delayState.count = OnceGate(newDelay.toLong())
            AppPrefs.preferences.edit().putInt("delay", newDelay).apply()
        }
    }

    /**
     * The name carries currentTimeMillis, and the path is saved under "music_file" so init can
     * restore it.
     */
    fun createMusicFile() {
        musicFile = File(AppDirs.getVideoDir(), "music_${System.currentTimeMillis()}.mp4").also {
            savedState["music_file"] = it.absolutePath
        }
    }

    fun createRecordFile() {
        recordFile = File(
            AppDirs.getVideoDir(),
            "raw_record${System.currentTimeMillis()}.mp4"
        ).also { savedState["record_file"] = it.absolutePath }
    }

    fun createWatermarkFile() {
        watermarkFile =
            File(AppDirs.getVideoDir(), "watermark_${System.currentTimeMillis()}.mp4").also {
                savedState["watermark_file"] = it.absolutePath
            }
    }

    /**
     * isStarted, isWriting and isFinishing are not part of this check.
     */
    fun isBusy(): Boolean {
        return isMerging || isDetecting || isSearching || isStopping
    }

    /**
     * isStopping is raised while scanJob is cancelled and the timer set to FINISHED, then lowered.
     * All other flags return to their idle values and progress returns to -1.
     */
    fun reset() {
        scanState.consumeValue {
            it.trending = OnceGate(false)
        }
        isSearching = false
        isStopping = true
        scanJob?.cancel()
        isMerging = false
        progress.postValue(-1)
        scanState.consumeValue {
            it.timerState = OnceGate(TimerState.FINISHED)
        }
        isStopping = false
        workJob.cancel()
        isDetecting = false
        isWriting.set(false)
        isFinishing.set(false)
        needsExport = false
    }

    suspend fun loadRewardsAds(activity: Activity) = LoadRewardAdsCoroutine(activity)()

    /** Mixes the chosen sound into the recording, then adds the watermark (not for buyers). */
    suspend fun addWatermarkAndSound() = AddWatermarkSoundCoroutine(this)()

    /**
     * Called by EventBus for each posted SoundResult; postValue lets it run off the main thread.
     */
    @Subscribe
    fun handleOnNewSoundSaved(effect: ExportResult.SoundResult) {
        savedSound.postValue(effect.sound)
    }

    @Subscribe
    fun handleShowTrendingRefer(effect: ExportResult.Failed) {
        effects.postValue(OnceGate(effect))
    }

    /**
     * Does nothing unless the timer is FINISHED, neither atomic flag is set and needsExport is
     * true.
     */
    fun publishResult() {
        val state = scanState.value?.timerState?.value
        if (state == TimerState.FINISHED && isWriting.get().not() && isFinishing.get().not() && needsExport) {
            try {
                val uri = Uri.parse(recordFile.absolutePath)
                val mediaMetadataRetriever = MediaMetadataRetriever()
                // Falls back to 10000 ms when the duration key is missing; the retriever is
                // released even if reading throws.
                var duration = try {
                    mediaMetadataRetriever.setDataSource(App.instance, uri)
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLong()
                        ?: 10000L
                } finally {
                    mediaMetadataRetriever.release()
                }
                // With a record time of 15 the window is 14300 to 15000. A duration of 14500
                // becomes 15000, while 14000 and 15200 stay as they are.
                val minDuration = LocalData.getTimeRecord() * 1000 - 700

                // Round a recording that stopped just short of the limit up to the full length
                if (duration <= LocalData.getTimeRecord() * 1000 && minDuration <= duration) {
                    duration = LocalData.getTimeRecord() * 1000L
                }
                // Moving the timer to IDLE before copying means a repeated call fails the FINISHED
                // check.
                scanState.consumeValue {
                    it.timerState = OnceGate(TimerState.IDLE)
                }
                val resultWaterMarkFile =
                    File(AppDirs.getVideoDir(), "result_watermark_${System.currentTimeMillis()}.mp4")
                val resultNonWaterMarkFile =
                    File(AppDirs.getVideoDir(), "result_non_watermark_${System.currentTimeMillis()}.mp4")

                // copyTo throws if the target already exists; the catch then only prints, so
                // needsExport stays true and no Success is posted.
                watermarkFile.copyTo(resultWaterMarkFile)
                musicFile.copyTo(resultNonWaterMarkFile)

                //Delete Temporary Files
                watermarkFile.delete()
                musicFile.delete()
                recordFile.delete()
                needsExport = false
                effects.postValue(
                    OnceGate(
                        ExportResult.Success(
                            resultWaterMarkFile,
                            resultNonWaterMarkFile,
                            duration
                        )
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        try {
            // Only workJob is cancelled here; scanJob is left as it is.
            workJob.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this)
        // Empties every entry in seenRefs of the display gate and the delay count gate, then
        // empties the collections themselves.
        uiState.value?.let {
            it.display?.run {
                for (ref in seenRefs) {
                    ref.clear()
                }
                seenRefs.clear()
            }
        }
        scanState.value?.run {
            delayState?.count?.run {
                for (ref in seenRefs) {
                    ref.clear()
                }
                seenRefs.clear()
            }
        }
        // System.gc only asks the runtime to collect; it does not force a collection.
        System.gc()
    }
}
