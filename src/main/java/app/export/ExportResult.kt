/*
 * Closed set of export outcomes: three states with no data, a success with two files and a
 * duration, and a sound result that may be null.
 */
package app.export

import com.master.timewarp.model.Sound
import java.io.File

sealed class ExportResult {
    object Pending : ExportResult()
    object Cancelled : ExportResult()
    object Failed : ExportResult()
    class Success(
        val watermarkResult: File,
        val noWatermarkResult: File,
        val durationMillis: Long
    ) : ExportResult()

    class SoundResult(val sound: Sound?) : ExportResult()
}
