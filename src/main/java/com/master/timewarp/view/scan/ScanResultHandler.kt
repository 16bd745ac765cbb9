/*
 * Turns an export result into the next screen for the camera activity: a dialog fragment for
 * cancelled or failed exports, or the preview activity for a successful one. The Success branch
 * builds two VideoResult values from the same export, passes both to the new activity as intent
 * extras, and then finishes the camera activity.
 */
package com.master.timewarp.view.scan

import android.content.Intent
import analytics.logD
import app.export.ExportResult
import app.scan.TrendingReferBottomSheetDialog
import app.scan.OutOfFreeScanFragment
import app.overlay.EmojiTheme
import com.master.timewarp.entity.VideoResult
import com.master.timewarp.view.preview.PreviewActivity

/**
 * Cancelled shows the out-of-free-scan screen, Failed shows the trending-refer sheet, and Success opens the
 * preview.
 */
class ScanResultHandler(private val activity: GPUCameraActivity) : (ExportResult) -> Unit {
    override fun invoke(result: ExportResult) {
        if (result is ExportResult.Cancelled) {
            val fragment = OutOfFreeScanFragment()
            fragment.show(activity.supportFragmentManager, null)
            return
        }

        if (result is ExportResult.Failed) {
            val fragment = TrendingReferBottomSheetDialog()
            fragment.show(activity.supportFragmentManager, null)
            return
        }

        if (result is ExportResult.Success) {
            // Navigation is skipped once the activity is destroyed, because the result may arrive
            // after the screen is gone.
            if (activity.isDestroyed) {
                return
            }

            // Both results share duration and theme and differ only in file path.
            val watermarkResult = VideoResult(
                duration = result.durationMillis,
                url = result.watermarkResult.absolutePath,
                filter = activity.filterViewModel.filterState.value
            )
            // filterState.value is read when the export completes, so both results record the
            // filter that is active at that moment.
            val noWatermarkResult = VideoResult(
                duration = result.durationMillis,
                url = result.noWatermarkResult.absolutePath,
                filter = activity.filterViewModel.filterState.value
            )

            logD("startPreview, watermark = ${watermarkResult.url}, no watermark = ${noWatermarkResult.url}")

            // The extra keys are plain strings, so the receiving side must read exactly these
            // names.
            Intent(activity, PreviewActivity::class.java).apply {
                putExtra("request", "request_show_preview")
                putExtra("watermark_result", watermarkResult)
                putExtra("no_watermark_result", noWatermarkResult)
                activity.startActivity(this)
            }
            // Finishing after startActivity takes the camera screen off the back stack, so Back
            // from the preview does not return to it.
            activity.finish()
        }
    }
}
