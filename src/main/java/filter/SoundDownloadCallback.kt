/*
 * Completion handler for one sound download: it records the sound id with its local file path in
 * the resource DAO and points the sound at that file.
 */
package filter

import analytics.logDebug
import com.master.timewarp.entity.FileResource
import com.master.timewarp.model.Sound

class SoundDownloadCallback(
    private val soundUrl: String,
    private val sound: Sound,
    private val downloadPath: String,
) : Function2<String, String, Unit> {
    override fun invoke(name: String, soundPath: String) {
        logDebug("download sound: $soundUrl success")
        SoundRepository.soundDao.insert(FileResource(sound.id, downloadPath))
        sound.soundUrl = downloadPath
    }
}
