/*
 * Checks how SoundRepository gets its list: from the local stub server, or from bundled sounds
 * when the server cannot be reached. Also checks that cacheSound downloads a sound to a file
 * recorded in the Room database.
 */
package filter

import analytics.DataState
import com.master.timewarp.database.room.RoomDatabase
import com.master.timewarp.model.Sound
import com.master.timewarp.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SoundRepositoryTest {
    /**
     * Gives null for any state other than Success, so a poll through it waits past loading and
     * failure states.
     */
    private fun soundIds(): List<String>? = (SoundRepository.soundFlow.value as? DataState.Success)?.value?.map { it.id }

    @Test
    fun soundListComesFromServer() {
        LocalApiServer.startForApp()
        SoundRepository.needTry = true
        runBlocking { SoundRepository.retryIfNeed() }
        // A list from the server is expected to clear needTry, while the fallback keeps it set.
        awaitUntil { soundIds() == listOf("sound-sunny", "sound-night") && !SoundRepository.needTry }
    }

    @Test
    fun soundListFallsBackToBundledSoundsWhenServerIsDown() {
        System.setProperty("timewarp.baseUrl", "http://127.0.0.1:1")
        SoundRepository.needTry = true
        runBlocking { SoundRepository.retryIfNeed() }
        awaitUntil { soundIds() == listOf("local-sound-happy", "local-sound-party") }
        assertTrue(SoundRepository.needTry)
        // bundled sounds play from the copies made under res_dir
        val bundled = (SoundRepository.soundFlow.value as DataState.Success).value!!.first()
        // The bundled sound's soundUrl is a path to a local file that exists, not a link.
        assertTrue(File(bundled.soundUrl!!).isFile)
    }

    @Test
    fun downloadedSoundIsRecordedInDatabase() {
        val base = LocalApiServer.startForApp()
        val sound = Sound(id = "sound-sunny", soundUrl = "$base/media/sound_sunny.m4a")
        // cacheSound is expected to rewrite soundUrl on this same object to a local path, which is
        // the field the poll below watches.
        SoundRepository.cacheSound(sound)
        awaitUntil { !sound.soundUrl!!.startsWith("http") }
        val record = RoomDatabase.getDatabase(App.instance).fileResourceDao()["sound-sunny"]!!
        assertEquals(sound.soundUrl, record.path)
        // A length equal to the stub file's shows that the whole file was downloaded.
        assertEquals(File("stubs/server/media/sound_sunny.m4a").length(), File(record.path).length())
    }
}
