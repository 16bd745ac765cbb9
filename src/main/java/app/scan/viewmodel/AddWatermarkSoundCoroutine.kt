/*
 * Mixes the chosen sound into the recorded video and, when recording is stopping, sends the result
 * on to watermarking or straight to the stop callback. invoke reads the sound URL and the record
 * and music paths from the view model and checks that the sound has an audio track. It then passes
 * all three paths to FfmpegMixer with a MuxingResultCallback that wraps WatermarkFinishCallback.
 * Every failure path calls that callback with false. The callback then either calls
 * RecordingStopCallback with false for purchased users or launches AddWatermarkCoroutine on
 * Dispatchers.Default.
 */
package app.scan.viewmodel

import android.media.MediaExtractor
import androidx.lifecycle.viewModelScope
import ads.PurchaseHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.master.timewarp.view.scan.GPUViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.AudioTrackFinder
import sound.FfmpegMixer
import sound.MuxingResultCallback
import sound.TrackIdKeySetter

internal class AddWatermarkSoundCoroutine(private val viewModel: GPUViewModel) {

    suspend operator fun invoke() {
        val sound = viewModel.savedSound.value
        // A missing sound gives an empty URL, which the check below sends to the failure callback.
        val soundUrl = sound?.soundUrl ?: ""
        val recordPath = viewModel.recordFile.absolutePath
        val musicPath = viewModel.musicFile.absolutePath
        val watermarkFinishCallback = WatermarkFinishCallback(viewModel)

        try {
            if (soundUrl.isNotEmpty() && recordPath.isNotEmpty() && musicPath.isNotEmpty()) {
                // Creating an extractor
                val extractor = MediaExtractor()
                // The extractor is released in finally, so it is freed even when setDataSource or
                // the track search throws; that exception then reaches the outer catch.
                val audioTrackId: Int = try {
                    // The chosen sound is opened: the recording made while it played holds no audio track.
                    extractor.setDataSource(soundUrl)
                    AudioTrackFinder.findAudioTrack(extractor)
                } finally {
                    extractor.release()
                }
                FirebaseCrashlytics.getInstance().setCustomKeys(
                    TrackIdKeySetter(audioTrackId)
                )

                // -1 means the sound holds no audio track, which is reported as failure.
                if (audioTrackId == -1) {
                    watermarkFinishCallback(false)
                } else {
                    FfmpegMixer.mixAudioIntoVideo(
                        recordPath,
                        soundUrl,
                        musicPath,
                        MuxingResultCallback(
                            watermarkFinishCallback
                        )
                    )
                }
            } else {
                watermarkFinishCallback(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            watermarkFinishCallback(false)
        }
    }

    private class WatermarkFinishCallback(private val viewModel: GPUViewModel) :
        (Boolean?) -> Unit {
        override fun invoke(success: Boolean?) {
            // On failure the unmixed recording becomes musicFile, so the later steps work on the
            // plain recording.
            if (!success!!) viewModel.musicFile = viewModel.recordFile
            if (viewModel.isStopping) {
                val inputPath = viewModel.musicFile.absolutePath
                val outputPath = viewModel.watermarkFile.absolutePath
                val recordingStopCallback = RecordingStopCallback(viewModel)

                if (PurchaseHelper.isPurchased()) {
                    recordingStopCallback(false)
                } else {
                    viewModel.viewModelScope.launch(Dispatchers.Default) {
                        AddWatermarkCoroutine(inputPath, outputPath, recordingStopCallback)()
                    }
                }
            }
        }
    }
}
