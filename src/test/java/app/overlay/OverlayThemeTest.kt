package app.overlay

import android.Manifest
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import analytics.AppPrefs
import app.camera.ShadowCameraFrame
import app.camera.cameraCharacteristics
import app.camera.cameraFrame
import app.camera.glFrame
import app.camera.launchCamera
import app.filter2.FilterFragment
import app.scan.viewmodel.CreatingResultVideoFragment
import com.master.timewarp.camera.overlay.OverlayTalkEmoji
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.scan.CameraControlFragment
import com.master.timewarp.view.scan.GPUCameraActivity
import com.master.timewarp.view.widget.MonthView
import com.master.timewarp.view.widget.SpinView
import com.mycartooncharacter.princess.prince.R
import filter.FilterDataRepository
import filter.LocalData
import filter.awaitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import overlay.CardOverlayView
import overlay.CartoonOverlayView
import overlay.EmojiOverlayView
import overlay.FilterOverlayView
import overlay.MonthlyOverlayView
import overlay.OverlayBucketList
import overlay.OverlayDisco
import overlay.OverlayMessage
import overlay.OverlayYouAndMe
import overlay.WordEmojiOverlay
import server.LocalApiServer
import java.time.Duration

/**
 * Each overlay theme on the camera screen, reached as the user reaches it (the style on the filter screen, or
 * the camera opened on the theme), with the camera showing a face in the middle of its frames (Robolectric's
 * camera device; the test plays the GL thread: its surface, and the read-back of a preview the app asks for).
 * The theme shows its content over the face, and the recording then ends once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraFrame::class])
class OverlayThemeTest {
    private val freeUses = intPreferencesKey("free_use_remain")
    private val timeRecord = intPreferencesKey("time_record")
    private val controllers = ArrayList<ActivityController<*>>()
    private val app get() = RuntimeEnvironment.getApplication()
    // What the camera sees: nothing, then (once recording) a face in the middle of its 1280x960 sensor frame.
    private var inFrame: Rect? = null
    private val states = ArrayList<TimerState>()
    private var picks = 0
    private lateinit var activity: GPUCameraActivity

    // Colours of the placeholder media the local server and the bundled stickers hold.
    private val heart = 0xFFF0285A.toInt()
    private val star = 0xFFFAD228.toInt()
    private val moon = 0xFFC8C8FA.toInt()

    /** Runs the main looper on by [stepMs] of its clock at a time, the GL thread drawing, until [done] holds. */
    private fun GPUCameraActivity.waitFor(what: String, stepMs: Long = 50, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        var step = 0
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            // The camera's frames keep coming (a few a second here).
            if (step++ % 8 == 0 && cameraViewModel.scanState.value!!.panelState.value == state.PanelState.OPENED) cameraFrame(inFrame)
            if (glFrame()) picks++
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
            .addCamera("1", cameraCharacteristics(CameraCharacteristics.LENS_FACING_FRONT, Size(1280, 960)))
        runBlocking { LocalData.dataStore.edit { it[freeUses] = 1 } }
    }

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        runBlocking { LocalData.dataStore.edit { it.remove(freeUses); it.remove(timeRecord) } }
        AppPrefs.preferences.edit().remove("to_camera_first").remove("overlay_type").commit()
    }

    /** Scans of [seconds] (the record-length setting), the style named [name] picked on the camera, then record. */
    private fun recordStyle(name: String, seconds: Int): FrameLayout {
        runBlocking { LocalData.dataStore.edit { it[timeRecord] = seconds } }
        awaitUntil { LocalData.getTimeRecord() == seconds }
        activity = openCamera()
        activity.pickStyle(name)
        return activity.record()
    }

    /** The app's start (the main screen, which loads the styles), then the camera opened on [theme] from there. */
    private fun openCamera(theme: EmojiTheme? = null): GPUCameraActivity {
        LocalApiServer.startForApp()
        controllers += Robolectric.buildActivity(MainActivity::class.java).setup()
        FilterDataRepository.needTry = true
        runBlocking { FilterDataRepository.retryIfNeed() }
        // The styles come from the app's cache first, then from the server.
        var styles: Pair<Any?, Any?>? = null
        var since = 0L
        awaitUntil {
            val now = FilterDataRepository.filterStylesFlow.value.value to FilterDataRepository.customStylesFlow.value.value
            if (now.first !== styles?.first || now.second !== styles?.second) {
                styles = now
                since = System.currentTimeMillis()
            }
            now.first.orEmpty().any { it.overlay == EmojiTheme.DISCO } && now.second.orEmpty().size == 3 &&
                System.currentTimeMillis() - since > 400 && LocalData.freeUseRemain.value == 1
        }
        val camera = (if (theme == null) launchCamera() else launchCamera(theme)).also { controllers += it }.get()
        camera.cameraViewModel.scanState.observe(camera) { states += it.timerState.value }
        shadowOf(Looper.getMainLooper()).idle()
        camera.cameraRecorder!!.renderer!!.listener.onSurfaceCreated(SurfaceTexture(1))
        camera.waitFor("the camera") { camera.cameraViewModel.scanState.value!!.panelState.value == state.PanelState.OPENED }
        return camera
    }

    private fun GPUCameraActivity.screen() = supportFragmentManager.findFragmentById(binding.frameControl.id)

    /** The camera's filter button, the style named [name] on the filter screen, then done. */
    private fun GPUCameraActivity.pickStyle(name: String) {
        (screen() as CameraControlFragment).binding.btItemFilter.performClick()
        waitFor("the filter screen") { screen() is FilterFragment }
        val list = (screen() as FilterFragment).binding.rvFilter
        var row: View? = null
        waitFor("the style $name") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            row = list.children.firstOrNull { it.findViewById<TextView>(R.id.tv_filter_name).text.toString() == name }
            row != null
        }
        row!!.performClick()
        waitFor("the style's theme") { filterViewModel.filterLiveData.value == FilterStyle(name = name).overlayType }
        (screen() as FilterFragment).binding.btDone.performClick()
        waitFor("the camera controls") { screen() is CameraControlFragment }
        // The style's media are fetched to the device as it is picked.
        val theme = filterViewModel.filterLiveData.value!!
        waitFor("the style's media") { FilterDataRepository.findFilterStyleData(theme)?.images.orEmpty().none { it.url.startsWith("http") } }
    }

    /** The record button: the theme's overlay starts over the camera, and a face comes into the frame. */
    private fun GPUCameraActivity.record(): FrameLayout {
        (screen() as CameraControlFragment).binding.btStartFilter.performClick()
        waitFor("the overlay to start") { binding.previewFilter.filtering }
        inFrame = Rect(440, 280, 840, 680)
        return binding.previewFilter.overlay
    }

    /** The recording ends (the "Generating" screen), and nothing starts it running again. */
    private fun GPUCameraActivity.assertRecordingEndsOnce() {
        waitFor("the recording's end") { screen() is CreatingResultVideoFragment }
        val end = System.currentTimeMillis()
        waitFor("a while after") { System.currentTimeMillis() - end > 500 }
        val afterEnd = states.dropWhile { it != TimerState.FINISHING }
        assertTrue("$states", afterEnd.none { it == TimerState.START || it == TimerState.RUNNING })
    }

    /** Where the face lands on the filter: its middle, 400 of the frame's 1280 rows filling the filter's height. */
    private fun GPUCameraActivity.faceOnScreen(): RectF {
        val x = binding.previewFilter.width / 2f
        val y = binding.previewFilter.height / 2f
        val half = 200f * binding.previewFilter.height / 1280
        return RectF(x - half, y - half, x + half, y + half)
    }

    /** [view] comes to stand centred over the face, its bottom on the face's top. */
    private fun GPUCameraActivity.waitAboveFace(what: String, view: View) {
        val face = faceOnScreen()
        waitFor("$what over the face") {
            Math.abs(face.centerX() - (view.x + view.width / 2f)) < 1.5f && Math.abs(face.top - (view.y + view.height)) < 1.5f
        }
    }

    private fun ImageView.colour(): Int? = (drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0)

    @Test
    fun circleSpinsFourPicksAroundTheFaceThenEndsTheRecording() {
        activity = openCamera(EmojiTheme.CIRCLE)
        val wheel = activity.record() as EmojiOverlayView
        val container = wheel.binding.emojiContainer
        val face = activity.faceOnScreen()
        activity.waitFor("the wheel around the face") { container.x < face.left && container.x + container.width > face.right }
        assertEquals(face.centerX(), container.x + container.width / 2f, 1.5f)
        assertTrue(container.y < face.top && container.y + container.height > face.bottom)
        assertEquals(8, container.children.count { it is ImageView && (it as ImageView).drawable != null })
        // Frames without a face leave the wheel where it is.
        inFrame = null
        val blank = System.currentTimeMillis()
        activity.waitFor("blank frames") { System.currentTimeMillis() - blank > 500 }
        assertEquals(face.centerX(), container.x + container.width / 2f, 1.5f)

        activity.waitFor("the recording's end") { activity.screen() is CreatingResultVideoFragment }
        // Read before the finished scan resets the wheel.
        val chosen = wheel.chosenEmojis.size
        activity.assertRecordingEndsOnce()
        // Each pick's preview was kept and the wheel went on: four picks before the end.
        assertEquals(4, picks)
        assertEquals(4, chosen)
    }

    @Test
    fun wordShowsTheEmojisAndWordsAndMarksEachThenEndsTheRecording() {
        activity = openCamera(EmojiTheme.WORD)
        val word = activity.record() as WordEmojiOverlay
        val emojis = word.binding.emojiContainer.children.map { (it as TextView).text.toString() }.toList()
        // The level's entry of the bundled list (easy, the level nobody changes): its emojis and its words.
        assertEquals(listOf("😀", "😂", "😍", "😎"), emojis)
        activity.waitFor("a word") { word.binding.tvSound.text.toString() in listOf("happy", "laugh", "love", "cool") }
        activity.waitFor("the first emoji marked") { word.binding.emojiContainer.getChildAt(0).foreground != null }
        assertEquals(1, picks)
        activity.waitFor("every emoji marked") { word.binding.emojiContainer.children.all { it.foreground != null } }
        activity.assertRecordingEndsOnce()
        assertEquals(4, picks)
    }

    @Test
    fun talkShowsTheSpeakerAndTheTalkOverTheFaceThenEndsTheRecording() {
        activity = openCamera(EmojiTheme.TALK)
        val talk = activity.record() as OverlayTalkEmoji
        val line = talk.readableEmojiTalk
        activity.waitFor("the talk") { line == talk.binding.emojiContainer.children.map { (it as TextView).text.toString() }.toList() }
        assertTrue(talk.binding.tvName.text.toString() in listOf("Mia", "Leo"))
        assertEquals(talk.randomEmojiTalk.name, talk.binding.tvName.text.toString())
        // The talk stands at the face's top left.
        val face = activity.faceOnScreen()
        val container = talk.binding.emojiContainer
        activity.waitFor("the talk at the face") { container.x > 0 }
        assertTrue(container.x in face.left - face.width()..face.left && container.y in face.top - face.height()..face.top)
        activity.assertRecordingEndsOnce()
        assertEquals(line.size, picks)
    }

    @Test
    fun messageShowsItsTextOverTheFaceThenEndsWithTheRecordLength() {
        val message = recordStyle("Message", 3) as OverlayMessage
        assertEquals("A message from your future self", message.binding.tvMessage.text.toString())
        activity.waitAboveFace("the message", message.binding.root)
        // The message fades and gives way to the image behind it.
        activity.waitFor("the message to fade") { !message.binding.tvMessage.isShown && message.binding.ivFuture.isShown }
        activity.assertRecordingEndsOnce()
    }

    @Test
    fun end2023ShowsItsImageThenEndsWithTheRecordLength() {
        val image = recordStyle("End 2023", 3).getChildAt(0) as ImageView
        assertEquals(R.drawable.img_i_will_end_2023, shadowOf(image.drawable).createdFromResId)
        activity.assertRecordingEndsOnce()
    }

    @Test
    fun monthlyFliesTheStickersToTheMonthsThenEndsWithTheRecordLength() {
        val monthly = recordStyle("My 2024", 6) as MonthlyOverlayView
        val months = (0 until 12).map { monthly.binding.listView.findViewHolderForAdapterPosition(it)!!.itemView as MonthView }
        activity.waitFor("all twelve months", 200) { monthly.animator == null && monthly.animators.isEmpty() }
        // The three served and bundled stickers landed on the first three months.
        activity.waitFor("the stickers on the months") { months.take(3).map { it.imageView.colour() }.toSet() == setOf(heart, star, moon) }
        assertEquals(0f, monthly.binding.iconView.scaleX)
        activity.assertRecordingEndsOnce()
    }

    @Test
    fun discoDancesToTheServedFutureAndFireworksThenEndsWithTheRecordLength() {
        val disco = recordStyle("Disco", 6) as OverlayDisco
        // The words come up one after the other; "2024" gives way to the dance.
        activity.waitFor("the words") { disco.binding.ivYour.isShown }
        activity.waitFor("the fireworks", 200) { disco.binding.ivFireWork.isShown && disco.binding.ivFireWork.drawable != null }
        assertEquals(View.INVISIBLE, disco.binding.iv2024.visibility)
        assertTrue(disco.binding.ivDisco.isShown)
        activity.waitFor("the served future") { disco.binding.ivFuture.colour() == 0xFFA030E0.toInt() }
        activity.assertRecordingEndsOnce()
    }

    @Test
    fun bucketListFillsThreeRowsOverTheFaceThenStopsAndEndsWithTheRecordLength() {
        val bucket = recordStyle("Bucket list", 15) as OverlayBucketList
        val face = activity.faceOnScreen()
        val root = bucket.binding.root
        activity.waitFor("the list over the face") { Math.abs(root.y + root.height / 2f - face.centerY()) < 1.5f }
        assertEquals(face.centerX(), root.x + root.width / 2f, 1.5f)
        val served = listOf("See the northern lights", "Learn to surf", "Run a marathon", "Visit Tokyo", "Write a book")
        val rows = bucket.binding.llBucketList.children.map { it as TextView }.toList()
        activity.waitFor("three rows and the list's end") { !bucket.job.isActive }
        assertEquals(listOf("1. ", "2. ", "3. "), rows.map { it.text.substring(0, 3) })
        assertTrue(rows.map { it.text.substring(3) }.let { it.distinct().size == 3 && served.containsAll(it) })
        activity.assertRecordingEndsOnce()
    }

    @Test
    fun fourDoFlipsAllFourCardsToTheStickersThenEndsWithTheRecordLength() {
        val cards = recordStyle("4 do", 6) as CardOverlayView
        val spins = cards.binding.root.let { it as android.view.ViewGroup }.children.map { it as SpinView }.toList()
        activity.waitFor("the four cards to flip", 200) { spins.all { it.binding.ivFaceUp.isShown && !it.binding.ivFaceDown.isShown } }
        // Three stickers for four cards: the fourth flips to an empty face.
        activity.waitFor("the stickers") { spins.take(3).map { it.binding.ivFaceUp.colour() }.toSet() == setOf(heart, star, moon) }
        assertEquals(null, spins[3].binding.ivFaceUp.drawable)
        activity.assertRecordingEndsOnce()
    }

    private fun cartoon(style: String, colour: Int) {
        val card = recordStyle(style, 3) as CartoonOverlayView
        activity.waitFor("the served cartoon") { card.binding.ivFilter.colour() == colour }
        activity.waitAboveFace("the card", card.binding.filterContainer)
        activity.assertRecordingEndsOnce()
    }

    @Test
    fun boyFriendShowsTheServedCartoonOverTheFaceThenEndsWithTheRecordLength() = cartoon("Boy friend", 0xFF466EFF.toInt())

    @Test
    fun girlFriendShowsTheServedCartoonOverTheFaceThenEndsWithTheRecordLength() = cartoon("Girl friend", 0xFFE040A0.toInt())

    @Test
    fun twinShowsTheServedTwinOverTheFaceThenEndsWithTheRecordLength() {
        val twin = recordStyle("Twin", 3)
        val root = twin.findViewById<View>(R.id.iv_content).parent as View
        activity.waitFor("the served twin") { twin.findViewById<ImageView>(R.id.iv_content).colour() == 0xFF30A060.toInt() }
        activity.waitAboveFace("the twin", root)
        activity.assertRecordingEndsOnce()
    }

    @Test
    fun mysterySlotsShowServedImagesWhenTappedThenEndsWithTheRecordLength() {
        val mystery = recordStyle("Mystery", 3) as FilterOverlayView
        val slot = mystery.binding.rl4
        assertTrue(slot.isShown && slot.width > 0 && slot.height > 0)
        slot.performClick()
        activity.waitFor("a served image in the slot") { mystery.binding.ivFilter4.colour() in listOf(0xFF2060D0.toInt(), 0xFFD0A020.toInt()) }
        assertEquals(null, mystery.binding.ivFilter1.drawable)
        activity.assertRecordingEndsOnce()
    }

    @Test
    fun youAndMeShowsBothServedImagesOverTheFaceThenEndsWithTheRecordLength() {
        val pair = recordStyle("You & Me", 3) as OverlayYouAndMe
        val served = listOf(0xFFFFAA3C.toInt(), 0xFFFF7828.toInt())
        activity.waitFor("the served pair") { pair.binding.ivFilter1.colour() in served && pair.binding.ivFilter2.colour() in served }
        activity.waitAboveFace("the pair", pair.binding.contentLayout)
        activity.assertRecordingEndsOnce()
    }
}
