/*
 * Pre-downloads remote videos into an on-disk ExoPlayer SimpleCache. precache first checks how
 * many bytes are already cached under the video's id. It then runs a CacheWriter over a
 * CacheDataSource that reads cached files, fetches over HTTP and writes through a CacheDataSink
 * into the same cache. A CacheProgressListener reaches that writer through a shared Ref so that it
 * can cancel it. The cache and the factories are built lazily on first use. The static instance
 * must be assigned before getInstance is called.
 */
package videocache

import android.content.Context
import android.net.Uri
import com.master.timewarp.model.RemoteVideo
import java.io.File
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import kotlin.jvm.internal.Ref

class VideoCacheManager(context: Context) {
    private val upstreamFactoryProvider: Lazy<FileDataSource.Factory> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileDataSource.Factory() }
    private val httpFactoryProvider: Lazy<DefaultHttpDataSource.Factory> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
    }
    private var cache: Cache? = null
    /**
     * Holds the writer for each video whose cache() call returned; a non-null entry makes later
     * precache calls for that video return early.
     */
    private val activeDownloads: MutableMap<RemoteVideo, CacheWriter?> = HashMap()

    /**
     * Reuses the cache field if it is already set; otherwise it creates the cache under
     * filesDir/cached_video with a no-op evictor, so nothing is evicted automatically.
     */
    private val cacheProvider: Lazy<Cache> = lazy {
        cache ?: run {
            val cacheDir = File(context.filesDir, "cached_video")
            SimpleCache(
                cacheDir,
                NoOpCacheEvictor(),
                StandaloneDatabaseProvider(context)
            ).also { cache = it }
        }
    }

    private val cacheFactoryProvider: Lazy<CacheDataSink.Factory> = lazy {
        CacheDataSink.Factory().setCache(cacheProvider.value)
    }

    fun precache(video: RemoteVideo) {
        // Skip videos that already have more than 350 KB cached.
        if (cacheProvider.value.getCachedBytes(video.id, 0L, -1L) > 358400L) {
            return
        }
        activeDownloads[video]?.let { return }
        try {
            val streamUrl = video.url
            val uri = Uri.parse(streamUrl)
            val dataSpec = DataSpec(uri)
            // The listener gets this empty holder before the writer exists; the writer is stored
            // into it just below, before cache() starts reporting progress.
            val cacheWriter = Ref.ObjectRef<CacheWriter?>()
            val progressListener = CacheProgressListener(cacheWriter)
            // The early return above leaves no writer in the map at this point, so a new
            // CacheWriter is built here.
            val cacheWriter2 = activeDownloads[video]
                ?: CacheWriter(
                    createCacheDataSourceFactory(video).createDataSource(),
                    dataSpec,
                    null,
                    progressListener
                )
            cacheWriter.element = cacheWriter2
            // This runs before the map write, so a video is recorded only when cache() returns without
            // throwing.
            cacheWriter2.cache()
            activeDownloads[video] = cacheWriter.element
        } catch (e: Exception) {
        }
    }

    fun createCacheDataSourceFactory(video: RemoteVideo): CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(cacheProvider.value)
        .setCacheKeyFactory(CacheKeyFactory { video.id })
        .setCacheReadDataSourceFactory(upstreamFactoryProvider.value)
        .setCacheWriteDataSinkFactory(cacheFactoryProvider.value)
        .setUpstreamDataSourceFactory(httpFactoryProvider.value)
        // ignore the cache on read errors
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    companion object {
        // Renames the Java getter so that it does not clash with getInstance() below, which throws
        // instead of returning null.
        @get:JvmName("getInstanceOrNull")
        var instance: VideoCacheManager? = null

        fun getInstance(): VideoCacheManager =
            instance ?: throw NullPointerException("No instance of ExoDataSourceManager found. Please provide context to init this")
    }
}
