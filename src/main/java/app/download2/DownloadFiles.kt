/*
 * Manages the temp files and range requests of chunked downloads. Part files are named
 * id.chunk.data and the meta file id.meta.data in fileTempDir, and deleteTempFiles matches both by
 * id prefix. buildRequest copies a download's headers and adds a Range header, while
 * writeMetaFileLength overwrites a meta file with one long. File errors are caught and ignored.
 */
package app.download2

import com.tonyodev.fetch2.Download
import app.download3.c_2
import app.download3.f
import java.io.File
import java.io.RandomAccessFile

object DownloadFiles {

    @JvmStatic
    fun deleteTempFiles(id: Int, fileTempDir: String) {
        try {
            val tempDir = File(fileTempDir)
            if (tempDir.exists()) {
                // For id 5, 5.2.data (base name 5.2) matches but 55.2.data does not, because the
                // dot after the id is required.
                tempDir.listFiles()?.filter { it.nameWithoutExtension.startsWith("$id.") }?.forEach {
                    if (it.exists()) it.delete()
                }
            }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun getPartFilePath(downloadId: Int, chunkIndex: Int, fileTempDir: String): String {
        return "$fileTempDir/$downloadId.$chunkIndex.data"
    }

    @JvmStatic
    fun getMetaFilePath(downloadId: Int, fileTempDir: String): String {
        return "$fileTempDir/$downloadId.meta.data"
    }

    @JvmStatic
    fun createRequest(download: Download, requestMethod: String): c_2.c_3 {
        return buildRequest(
                download = download,
                startByte = -1L,
                endByte = -1L,
                requestMethod = requestMethod)
    }

    @JvmStatic
    fun buildRequest(download: Download, startByte: Long = -1L, endByte: Long = -1L, requestMethod: String = "GET"): c_2.c_3 {
        // A -1 start means byte 0 and a -1 end leaves the range open, so the defaults yield
        // bytes=0-.
        val safeStartByte = if (startByte == -1L) 0L else startByte
        val safeEndByte = if (endByte == -1L) "" else endByte.toString()
        val rangeHeader = "Range" to "bytes=$safeStartByte-$safeEndByte"

        // The Range entry is added to the copy afterwards, so it replaces any Range key the
        // download already carried.
        val headers: MutableMap<String, String> = download.b0().toMutableMap()
        headers += rangeHeader
        // Id, tag and identifier are read but not passed on
        download.id
        val url = download.url
        val filePath = download.j0()
        val fileUri = f.l(download.j0())
        download.tag
        download.identifier
        val extras = download.extras
        return c_2.c_3(
                url,
                headers,
                filePath,
                fileUri,
                requestMethod,
                extras
        )
    }

    @JvmStatic
    fun writeMetaFileLength(downloadId: Int, length: Int, fileTempDir: String) {
        try {
            val filePath = getMetaFilePath(downloadId, fileTempDir)
            val lengthValue = length.toLong()
            // Only an existing meta file is rewritten; a missing one is left absent rather than
            // created.
            val file = f.i(filePath)
            if (file.exists()) {
                val randomAccessFile = RandomAccessFile(file, "rw")
                try {
                    randomAccessFile.seek(0)
                    // Truncating before the write leaves exactly eight bytes, the length as a
                    // big-endian long.
                    randomAccessFile.setLength(0L)
                    randomAccessFile.writeLong(lengthValue)
                } catch (e: Exception) {
                } finally {
                    try {
                        randomAccessFile.close()
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
