/*
 * Keeps the preview's state across configuration changes. This includes both results, the chosen
 * save target (restored from "save_result"), the single state stream the activity observes and a
 * trending video list. Saving is delegated to SaveVideoResult. Deleting removes both files and
 * posts Finish.
 */
package com.master.timewarp.view.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics.OnceGate
import analytics.mutableLiveDataOf
import analytics.takeUpTo
import analytics.toLiveData
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.model.RemoteVideo
import filter.RemoteVideoRepository
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class PreviewViewModel(
    val savedState: SavedStateHandle,
) : ViewModel() {

    lateinit var watermarkResult: VideoResult
    lateinit var noWatermarkResult: VideoResult
    /**
     * Stays null until the activity sets it or init restores it.
     */
    var saveResult: VideoResult ? =null

    var isProcessing = false

    var hasChanged = false

    init {
        savedState.get<VideoResult>("save_result")?.run {
            saveResult = this
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Any exception is printed and swallowed, so
     * the caller cannot tell a failure apart from success, and a partly written target may remain.
     */
    fun copyFile(sourceFile: File, targetFile: File) {
        try {
            FileInputStream(sourceFile).use { inputStream ->
                FileOutputStream(targetFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * It starts out holding null, so the observer's first value can be null.
     */
    val mutableState: MutableLiveData<OnceGate<PreviewState>> = mutableLiveDataOf(null)
    val state: LiveData<OnceGate<PreviewState>> = mutableState.toLiveData()

    // Top three videos by likes from each of the "boy-friend" and "girl-friend" groups
    val hotTrendVideos =
        RemoteVideoRepository.trendingVideos.flatMapLatest { wrapped ->
            flow {
                // If trendingVideos has no value, null is emitted rather than an empty list.
                emit(wrapped.value?.filter {
                    it.group in listOf("boy-friend", "girl-friend")
                }?.groupBy { it.group }?.toMutableMap()?.run {
                    // groupBy keeps groups in order of first appearance, so the results from the
                    // group seen first come first. For example, likes 5, 9, 2, 7 are sorted to 9,
                    // 7, 5, 2.
                    val result = mutableListOf<RemoteVideo>()
                    // Each group is sorted descending by like before takeUpTo(3) picks from it.
                    for (key in keys) {
                        get(key)?.sortedWith { o1, o2 ->
                            compareValues(o2.like, o1.like)
                        }?.let { result.addAll(it.takeUpTo(3)) }
                    }
                    result
                })
            }
        }

    /** Saves the result (with the watermark unless told otherwise or purchased) and records it. */
    fun saveVideoResult(useWatermark: Boolean) = SaveVideoResult(useWatermark, this)()

    /**
     * Both files are deleted whatever the value of success. File.delete returns false without
     * throwing when a file is missing.
     */
    fun deleteResultFiles(success: Boolean) {
        File(watermarkResult.url).delete()
        File(noWatermarkResult.url).delete()

        mutableState.postValue(OnceGate(PreviewState.Finish(success)))
    }
}
