/*
 * Shows a randomly picked emoji talk over the camera preview and keeps its text container placed
 * near the tracked face. Construction seeds the talk list in preferences from a bundled asset when
 * it is empty, picks one talk and one of its lines, and shows the first text and a name on the
 * main thread. start fills the text children from that line on a background coroutine, then
 * schedules EmojiTickRunnable2 on a dedicated handler thread. reset cancels both jobs, empties the
 * handler queues and clears child foregrounds. setScreenRect repositions the container only when
 * the face moves or resizes enough.
 */
package com.master.timewarp.camera.overlay

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.master.timewarp.model.EmojiTalkData
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.utils.SharePreferenceExt
import analytics.AppPrefs
import analytics.ImageResource
import app.binding.EmojiItemBinding
import app.difficulty.Difficulty
import app.face.ScratchRect
import app.face.area
import app.face.distance
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taskstate.TaskStatus
import taskstate.isActive
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import overlay.EmojiTickRunnable2
import overlay.NameTextUpdater

class OverlayTalkEmoji @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet, 0),
    OutputFilterRenderer,
    CoroutineScope {

    /**
     * Property initializers run in declaration order, so this is read before the init block below
     * seeds preferences.
     */
    private val emojiTalkList: List<EmojiTalkData> = SharePreferenceExt.getEmojiTalkDataList()
    var readableEmojiTalk: List<String> = emptyList()
    var randomEmojiTalk: EmojiTalkData
    private val startDelay: Long = 1500

    /**
     * Both jobs start as plain Job instances so start and reset can cancel them before any real
     * coroutine exists.
     */
    var previewJob: Job = Job()
    private var chooseJob: Job = Job()
    private var state: TaskStatus = TaskStatus.IDLE
    val binding: EmojiItemBinding

    private val logTag = "checkOverWordEmoji"

    private val captureThread = HandlerThread("abc")

    // The capture thread is started on first use of the handler
    val captureHandler: Handler by lazy {
        captureThread.start()
        Handler(captureThread.looper)
    }

    /**
     * Volatile because setScreenRect swaps the reference and updateUI reads it later through post.
     */
    @Volatile
    private var faceRect = RectF()
    /**
     * Set by start and cleared only by reset, so calls to start between the two are ignored.
     */
    var filtering: Boolean = false

    override fun setParentOverlayCallback(callback: OverlayCallback) {
        parentCallback = callback
    }

    var parentCallback: OverlayCallback? = null

    override fun start() {
        if (filtering) {
            return
        }
        filtering = true
        chooseJob.cancel()
        state = TaskStatus.FINISH
        previewJob = launch(Dispatchers.Main) {}
        val startEmojiChooser = {
            Log.d(logTag, "end start choose emoji")
            // Reports the talk's emojis one by one, 2500 ms apart, then closes the overlay.
            val callback = Ref.ObjectRef<Runnable>()
            callback.element = EmojiTickRunnable2(this, Ref.IntRef(), callback)
            captureHandler.postDelayed(callback.element!!, 2_500L)
        }
        // The chooser launches only if isActive is false for the state assigned just above.
        if (!state.isActive) {
            // A fresh scope on Dispatchers.Default, not this overlay's scope, so only
            // chooseJob.cancel stops it; view writes inside hop to Main.
            chooseJob = CoroutineScope(Dispatchers.Default).launch {
                showTalkTexts()
                startEmojiChooser()
            }
        }
    }

    override fun setFilterData(filter: FilterStyleData) {

    }

    override fun setOutputBackground(imageResource: ImageResource) {

    }

    override fun setFilter(filter: FilterStyle) {

    }

    override fun setScreenRect(rectF: RectF) {
        // Rects equal to ScratchRect.rect are dropped and leave the current position untouched.
        if (rectF == ScratchRect.rect) {
            Log.d(logTag, "oke milo, we have an invalid face")
            return
        }
        Log.d(logTag, "updateFace: current ${faceRect.area()} new = ${rectF.area()}")
        // Example: current area 40000 and new area 52000 differ by 12000, which is over 10000, so
        // the container moves. The initial empty faceRect has area 0, so the first rect larger
        // than 10000 always passes.
        if (abs(faceRect.area() - rectF.area()) > 10000f || abs(faceRect.distance(rectF)) > 100f) {
            faceRect = rectF
            // Posted because updateUI changes view coordinates.
            this.post(::updateUI)
        }
    }

    private fun updateUI() {
        var faceWidth = faceRect.width()
        var faceHeight = faceRect.height()

        val faceRatio = faceWidth / faceHeight
        // Ratios above 0.9 or below 0.6 widen by 1.6 and the middle band by 1.5. Example: a
        // 200x250 face (ratio 0.8) becomes 300x350, so both margins shift by (100)*0.6 = 60 and
        // (100)*0.6 = 60.
        faceWidth *= if (faceRatio > .9f) {
            1.6f
        } else if (faceRatio < .6f) {
            1.6f
        } else {
            1.5f
        }
        faceHeight *= 1.4f

        val leftMargin = (faceRect.left - (faceWidth - faceRect.width()) * .6f).toInt()
        val topMargin = (faceRect.top - (faceHeight - faceRect.height()) * .6f).toInt()

        binding.emojiContainer.apply {
            // Negative margins are clamped to 0 so the container stays inside the overlay.
            this.x = (if (leftMargin < 0) 0 else leftMargin).toFloat()
            this.y = (if (topMargin < 0) 0 else topMargin).toFloat()
        }
    }

    override fun finish() {

    }

    override fun prepare() {

    }

    fun pause() {

    }

    override fun clear() {
    }

    override fun reset() {
        // Main.immediate runs the body at once when already on the main thread. Touching
        // captureHandler here starts the capture thread if start never did.
        launch(Dispatchers.Main.immediate) {
            filtering = false
            captureHandler.removeCallbacksAndMessages(null)
            // handler is the view's handler and is null while the view is detached.
            handler?.removeCallbacksAndMessages(null)
            previewJob.cancel()
            chooseJob.cancel()
            state = TaskStatus.IDLE
            // remove drawables
            binding.emojiContainer.children.forEach {
                it.foreground = null
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * The binding is inflated first because the launched display code reads its children.
     */
    init {
        binding = EmojiItemBinding.inflate(LayoutInflater.from(context), this, true)
        if (SharePreferenceExt.getEmojiTalkDataList().isEmpty()) {
            val json = context.assets.open("emoji_talk.txt").bufferedReader().use { it.readText() }
            val data: List<EmojiTalkData> =
                Gson().fromJson(json, object : TypeToken<List<EmojiTalkData>>() {}.type)
            AppPrefs.preferences.edit()
                .putString("list_emoji_talk_data", Gson().toJson(data))
                .apply()
        }
        // random() throws NoSuchElementException when the stored list or the talk's data is empty.
        randomEmojiTalk = getRandomEmojiTalkData()
        readableEmojiTalk = randomEmojiTalk.data.random()
        // This coroutine is dispatched to Main, so it runs only after the constructor returns.
        launch(Dispatchers.Main) {
            showEmojiTalk()
            showName()
        }

    }

    /**
     * Only the first child is set, and only if it is a TextView. An empty line sets null text.
     */
    private suspend fun showEmojiTalk() {
        withContext(Dispatchers.Main) {
            (binding.emojiContainer.getChildAt(0) as? TextView)?.text = getCurrentEmojiTalkReadable().firstOrNull()
        }
    }

    private suspend fun showName() {
        withContext(Dispatchers.Main) {
            NameTextUpdater(this@OverlayTalkEmoji).update()
        }
    }

    /**
     * Children missing at an index return null, and non-TextView children fail the cast, so both
     * are skipped.
     */
    private suspend fun showTalkTexts() {
        for ((index, _) in getCurrentEmojiTalkReadable().withIndex()) {
            withContext(Dispatchers.Main) {
                (binding.emojiContainer.getChildAt(index) as? TextView)?.text = getCurrentEmojiTalkReadable().getOrNull(index)
            }
        }
    }

    private fun getCurrentEmojiTalkReadable(): List<String> {
        // map returns a new list, so callers iterate over a snapshot of readableEmojiTalk.
        return readableEmojiTalk.map { it }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override val name: String
        get() = "talk"

    private fun getLevel(): Difficulty {
        // Uppercasing with Locale.ROOT keeps the mapping independent of the device locale. valueOf
        // throws when no Difficulty matches.
        return Difficulty.valueOf(SharePreferenceExt.getLevel().uppercase(Locale.ROOT))
    }

    private fun getRandomEmojiTalkData(): EmojiTalkData {
        return SharePreferenceExt.getEmojiTalkDataList().random()
    }

    private fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

}
