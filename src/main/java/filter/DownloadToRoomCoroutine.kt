/*
 * Downloads a style's remote images into the resource folder, records each finished file in a
 * database table and points the image at its local path.
 */
package filter

import app.downloadsound.DownloadLauncher
import com.master.timewarp.entity.FileResource
import com.master.timewarp.model.FilterStyleData
import analytics.logDebug
import analytics.takeUpTo
import java.io.File

class DownloadToRoomCoroutine(private val styleData: FilterStyleData) {

    fun downloadToRoom() {
        // Only entries whose url starts with http are fetched, so images already rewritten to
        // local paths are skipped; savePaths and downloadUrls keep resData's order.
        val resData = styleData.images.filter { it.url.startsWith("http") }.takeUpTo(MAX_COUNT - 1)
        val savePaths = resData.map { res -> File(AppDirs.resDir.value, res.id).absolutePath }
        val downloadUrls = resData.map { res -> res.url }
        DownloadLauncher.startDownloads(savePaths, downloadUrls) { id, downloadPath ->
            "download res id = $id, with path = $downloadPath success".logDebug()
            val fileResource = FileResource(id, downloadPath)
            FilterDataRepository.fileResourceDao.insert(fileResource)
            resData.firstOrNull { it.id == id }?.apply {
                url = downloadPath
            }
        }
    }

    companion object {

        private const val MAX_COUNT = 15

    }

}
