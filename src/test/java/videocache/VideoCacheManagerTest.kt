/*
 * Precaches a video from the local stub server, then reads it through VideoCacheManager's cache
 * data source. The source is given a URL that cannot be reached, and the bytes read must equal the
 * stub file.
 */
package videocache

import com.google.android.exoplayer2.upstream.DataSpec
import com.master.timewarp.model.RemoteVideo
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoCacheManagerTest {
    @Test
    fun precachedVideoPlaysFromTheCacheWhenTheServerIsGone() {
        // startForApp returns the stub server's base URL, which builds the video's link.
        val video = RemoteVideo(id = "video-trend_a", url = LocalApiServer.startForApp() + "/media/trend_a.mp4")
        val manager = VideoCacheManager.getInstance()
        manager.precache(video)
        // the player's source reads the cached bytes even though its upstream now points nowhere
        val offline = video.copy(url = "http://127.0.0.1:1/media/trend_a.mp4")
        val source = manager.createCacheDataSourceFactory(offline).createDataSource()
        source.open(DataSpec(android.net.Uri.parse(offline.url)))
        val bytes = ByteArray(1024)
        var size = 0
        // Each read writes at offset size and returns how many bytes it added, or a negative count
        // at end of input.
        while (true) {
            val read = source.read(bytes, size, bytes.size - size)
            if (read < 0) break
            size += read
        }
        source.close()
        assertArrayEquals(File("stubs/server/media/trend_a.mp4").readBytes(), bytes.copyOf(size))
    }
}
