/*
 * Checks FilterDataRepository against the local API server. Styles load into its state flows, one
 * style's images are downloaded into the resource directory and recorded in the file-resource DAO,
 * and a later load swaps remote URLs for the local paths. Each flow is collected on a GlobalScope
 * job while the load runs, and the job is cancelled once the wait succeeds. The second test also
 * checks the sticker order and the copy of the server's reply cached in shared preferences.
 */
package filter

import analytics.DataState
import app.overlay.EmojiTheme
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.model.Image
import com.master.timewarp.utils.SharePreferenceExt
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FilterDataRepositoryTest {
    @Test
    fun serverStylesAreCachedAndTheirImagesDownloadedIntoRoom() {
        LocalApiServer.startForApp()
        // The flow is collected throughout the load and the collector is cancelled once the wait
        // below succeeds.
        val collector = GlobalScope.launch(Dispatchers.IO) { FilterDataRepository.filterStylesFlow.collect {} }
        FilterDataRepository.needTry = true
        runBlocking { FilterDataRepository.retryIfNeed() }
        awaitUntil {
            (FilterDataRepository.filterStylesFlow.value as? DataState.Success)?.value.orEmpty().any { it.overlay == EmojiTheme.YOU_AND_ME }
        }
        collector.cancel()

        FilterDataRepository.saveStyleToRoom(EmojiTheme.YOU_AND_ME)
        // Both image ids must be in the DAO, because one alone can mean the other download is
        // still running.
        awaitUntil { FilterDataRepository.fileResourceDao["you-and-me-2"] != null && FilterDataRepository.fileResourceDao["you-and-me-1"] != null }
        val path = FilterDataRepository.fileResourceDao["you-and-me-1"]!!.path
        assertEquals(File(AppDirs.resDir.value, "you-and-me-1").absolutePath, path)
        // A non-empty file shows that the image bytes were written, not only the DAO row.
        assertTrue(File(path).length() > 0)
        // a later load shows the local copies in place of the urls
        val reloaded = FilterStyleData("70ed9605-354d-424d-a3f2-a1c421c848c6", "YOU_AND_ME", images = listOf(Image("you-and-me-1", "http://elsewhere/1.png")))
        // updateImageUrls rewrites the image's url in place, so the same object passed in is what
        // the next line checks.
        FilterDataRepository.updateImageUrls(reloaded)
        assertEquals(path, reloaded.images[0].url)
    }

    @Test
    fun trendingTypesAndStickersComeFromServerWithBundledStickersAfter() {
        LocalApiServer.startForApp()
        val collectors = listOf(FilterDataRepository.monthlyStylesFlow, FilterDataRepository.customStylesFlow)
            .map { flow -> GlobalScope.launch(Dispatchers.IO) { flow.collect {} } }
        FilterDataRepository.needTry = true
        runBlocking { FilterDataRepository.retryIfNeed() }
        awaitUntil {
            (FilterDataRepository.monthlyStylesFlow.value as? DataState.Success)?.value.orEmpty().any { it.id == "style-boy-friend" } &&
                (FilterDataRepository.customStylesFlow.value as? DataState.Success)?.value.orEmpty().isNotEmpty()
        }
        collectors.forEach { it.cancel() }
        assertEquals(EmojiTheme.CARTOON_BOY_FRIEND, FilterDataRepository.monthlyStylesFlow.value.value!![1].overlayType)
        // Server stickers come first, with the bundled local ones after them.
        assertEquals(listOf("sticker-moon", "local-sticker-heart", "local-sticker-star"), FilterDataRepository.customStylesFlow.value.value!!.map { it.id })
        // the reply is cached just after it is sent
        awaitUntil { SharePreferenceExt.sLocalFilter.isNotEmpty() }
        // take(2) limits the check to the first two cached ids.
        assertEquals(listOf("style-message", "style-boy-friend"), SharePreferenceExt.sLocalFilter.map { it.id }.take(2))
    }
}
