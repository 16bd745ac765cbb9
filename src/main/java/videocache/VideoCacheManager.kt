package videocache

import android.content.Context
import android.net.Uri
import com.master.timewarp.model.RemoteVideo
import java.io.File
import kotlin.jvm.internal.Ref
import l5.o_2
import l5.t_2
import l5.x_2
import m5.a_2
import m5.b_2
import m5.c_2
import m5.i
import m5.p_2
import m5.s_2

class VideoCacheManager(context: Context) {
    private val upstreamFactoryProvider: Lazy<x_2.b_2> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { x_2.b_2() }
    private val httpFactoryProvider: Lazy<t_2.a_2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        t_2.a_2().apply {
            e = true
        }
    }
    private var cache: a_2? = null
    private val activeDownloads: MutableMap<RemoteVideo, i?> = HashMap()

    /**
     * The cache lives in filesDir/cached_video and is built on first use, then kept in the cache
     * field.
     */
    private val cacheProvider: Lazy<a_2> = lazy {
        cache ?: run {
            val cacheDir = File(context.filesDir, "cached_video")
            s_2(
                cacheDir,
                p_2(),
                s3.c_2(context)
            ).also { cache = it }
        }
    }

    private val cacheFactoryProvider: Lazy<b_2.b_3> = lazy {
        b_2.b_3().apply {
            a = cacheProvider.value
        }
    }

    fun precache(video: RemoteVideo) {
        // Skip videos that already have more than 350 KB cached.
        if (cacheProvider.value.d(0L, video.id, -1L) > 358400L) {
            return
        }
        // A video already tracked in activeDownloads is not started again.
        activeDownloads[video]?.let { return }
        try {
            val streamUrl = video.url
            val uri = Uri.parse(streamUrl)
            val dataSpec = o_2(uri)
            // The listener is built before the writer exists. The Ref lets it reach the writer
            // once it is assigned below.
            val cacheWriter = Ref.ObjectRef<i?>()
            val progressListener = CacheProgressListener(cacheWriter)
            val cacheWriter2 = activeDownloads[video]
                ?: i(
                    createDataSourceFactory(video).createDataSource(),
                    dataSpec,
                    progressListener
                )
            cacheWriter.element = cacheWriter2
            // This runs before the map write, so a video is recorded only when a() returns without
            // throwing.
            cacheWriter2.a()
            activeDownloads[video] = cacheWriter.element
        } catch (e: Exception) {
        }
    }

    fun createDataSourceFactory(video: RemoteVideo): c_2.a_2 = c_2.a_2().apply {
        a = cacheProvider.value
        d = androidx.camera.camera2.internal.compat.workaround.b_2(video)
        b = upstreamFactoryProvider.value
        c = cacheFactoryProvider.value
        e = c == null
        f = httpFactoryProvider.value
        // ignore the cache on read errors
        g_3 = 2
    }

    companion object {
        private var instance: VideoCacheManager? = null

        /**
         * Throws NullPointerException unless instance has been set.
         */
        fun getInstance(): VideoCacheManager =
            instance ?: throw NullPointerException("No instance of ExoDataSourceManager found. Please provide context to init this")
    }
}
