/*
 * Holds folders for videos, resources, sounds and thumbnails under the app's internal files
 * directory, each created lazily on first access to its value and reused afterwards.
 */
package filter

import com.master.timewarp.App
import java.io.File

object AppDirs {
    /**
     * 存储文件
     */
    @JvmField
    val videoDir = lazy {
        File(App.instance.filesDir, "video_dir").apply {
            if (!exists()) mkdirs()
        }
    }

    /**
     * Reading the value here creates the video folder on the first call.
     */
    fun getVideoDir() = videoDir.value

    /**
     * 存储文件
     */
    @JvmField
    val resDir = lazy {
        File(App.instance.filesDir, "res_dir").apply {
            if (!exists()) mkdirs()
        }
    }

    /**
     * 声音文件
     */
    @JvmField
    val soundDir = lazy {
        File(App.instance.filesDir, "sound_file").apply {
            if (!exists()) mkdirs()
        }
    }

    /**
     * 缩略图文件
     */
    @JvmField
    val thumbDir = lazy {
        File(App.instance.filesDir, "thumb_file").apply {
            if (!exists()) mkdirs()
        }
    }
}
