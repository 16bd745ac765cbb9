/*
 * Drives RemoteVideoRepository's retry path twice: once against the local stub server and once
 * against an address that cannot be reached. Each test raises needTry, calls retryIfNeed, then
 * polls a state flow until a Success with the expected items appears.
 */
package filter

import analytics.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalApiServer

@RunWith(RobolectricTestRunner::class)
class RemoteVideoRepositoryTest {
    @Test
    fun trendingListArrivesFromServerShownOnlyAndByTop() {
        LocalApiServer.startForApp()
        val states = java.util.concurrent.CopyOnWriteArrayList<DataState<*>>()
        // An Unconfined collector records each state the flow emits, so that afterwards the test
        // can check none of them was a Failure.
        val watcher = GlobalScope.launch(Dispatchers.Unconfined) { RemoteVideoRepository.trendingVideos.collect { states.add(it) } }
        RemoteVideoRepository.needTry = true
        runBlocking { RemoteVideoRepository.retryIfNeed() }
        awaitUntil {
            val state = RemoteVideoRepository.trendingVideos.value
            // Polling for ids starting with "video-" skips the states before the server's list
            // arrives.
            state is DataState.Success && state.value.orEmpty().any { it.id.startsWith("video-") }
        }
        watcher.cancel()
        // While the list loads, no failure is reported.
        assertTrue(states.none { it is DataState.Failure })
        val videos = RemoteVideoRepository.trendingVideos.value.value!!
        // trend_c is not shown; trend_b (top 1) comes before trend_a (top 2)
        assertEquals(listOf("video-trend_b", "video-trend_a"), videos.map { it.id })
        assertEquals("Boy friend", videos[0].filterStyle!!.name)
    }

    @Test
    fun popupListFallsBackToBundledImagesWhenServerIsDown() {
        // Port 1 on the loopback address has no listener, so the request to the server fails.
        System.setProperty("timewarp.baseUrl", "http://127.0.0.1:1")
        // A collector stays on the flow while the fallback loads and is cancelled once it has been
        // seen.
        val collector = GlobalScope.launch(Dispatchers.IO) { RemoteVideoRepository.randomVideoFlow.collect {} }
        RemoteVideoRepository.needTry = true
        runBlocking { RemoteVideoRepository.retryIfNeed() }
        awaitUntil {
            val state = RemoteVideoRepository.randomVideoFlow.value
            state is DataState.Success && state.value.orEmpty().any { it.name == "Try the trend" }
        }
        collector.cancel()
        // The fallback is expected to be one bundled item. needTry is expected to stay raised
        // after it, unlike after a fetch from the server.
        assertEquals("local-trending-1", RemoteVideoRepository.randomVideoFlow.value.value!!.single().video.id)
        assertEquals(true, RemoteVideoRepository.needTry)
    }
}
