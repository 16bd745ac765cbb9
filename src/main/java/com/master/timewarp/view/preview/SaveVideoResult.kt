/*
 * Saves the chosen preview render and records it. It picks the watermarked or clean result from
 * PreviewViewModel and copies that file twice, once into the app video directory and once into the
 * public Movies folder. It then stores a VideoResult pointing at the app copy in the view model,
 * its saved state and Room, and finally posts a Saved state. The file copies and the database
 * insert all run on the calling thread.
 */
package com.master.timewarp.view.preview

import ads.PurchaseHelper
import analytics.OnceGate
import android.os.Environment
import com.master.timewarp.App
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.entity.VideoResult
import filter.AppDirs
import java.io.File

class SaveVideoResult(
    private val useWatermark: Boolean, val viewModel: PreviewViewModel
) {

    operator fun invoke() {
        val source = when {
            // The clean result is used when no watermark is requested, hasChanged is set or the
            // user has purchased.
            !useWatermark || viewModel.hasChanged || PurchaseHelper.isPurchased() -> viewModel.noWatermarkResult
            else -> viewModel.watermarkResult
        }

        val dir = AppDirs.getVideoDir()
        val fileName = "final_${System.currentTimeMillis()}.mp4"
        val output = File(dir, fileName)
        viewModel.copyFile(File(source.url), output)

        val sharedVideoFile = File(source.url)
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        val destinationPath = "${downloadsDir.absolutePath}/${System.currentTimeMillis()}Prediction.mp4"
        viewModel.copyFile(sharedVideoFile, File(destinationPath))

        val result = VideoResult(
            videoId = source.videoId,
            createAt = source.createAt,
            duration = source.duration,
            url = output.absolutePath,
            filter = source.filter
        )

        viewModel.saveResult = result
        viewModel.savedState["save_result"] = result

        RoomDatabase.getDatabase(App.instance).videoResultDao().insert(result)

        viewModel.isProcessing = true

        // Once hasChanged is set, later saves on this view model also take noWatermarkResult.
        if (!useWatermark) {
            viewModel.hasChanged = true
        }

        viewModel.mutableState.postValue(OnceGate(PreviewState.Saved()))
    }
}
