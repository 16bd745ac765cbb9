/*
 * A FrameLayout overlay that inflates an emoji row and a text view, reads emoji entries from an
 * asset JSON file, and picks one whose level matches the difficulty saved in preferences. start()
 * runs the container coroutine on a background scope, then schedules repeating runnables on a
 * private HandlerThread: one cycles the chosen entry's words into the text view, another ticks
 * through the emojis. reset() clears those callbacks and jobs and restores the views' scale and
 * foreground. finish() shrinks both views to zero. The handler thread starts on the first read of
 * captureHandler and quits when the view is detached.
 */
package overlay

import analytics.ImageResource
import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.master.timewarp.model.DataEmoji
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.utils.SharePreferenceExt
import com.mycartooncharacter.princess.prince.R
import app.difficulty.Difficulty
import com.google.mlkit.vision.face.Face
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import property.PropertyValue
import taskstate.TaskStatus
import taskstate.isActive
import transition.TransitionSet
import app.binding.PriceBinding

class WordEmojiOverlay(context: Context) :
    FrameLayout(context, null, 0), CoroutineScope, OutputFilterRenderer {

    private val tag = "checkOverWordEmoji"
    val binding: PriceBinding

    override val name: String
        get() = "word"


    var previewJob: Job = Job()

    /**
     * The context has no Job, so coroutines launched in this scope are not cancelled as a group;
     * only the Job fields below are cancelled explicitly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
    var emojis: List<DataEmoji> = emptyList()
    /**
     * Delay between word changes; the first word and tick runnables wait this plus 1000 ms, so
     * 2500 ms.
     */
    private val delayMillis = 1500L

    var callback: OverlayCallback? = null

    private var playState: TaskStatus = TaskStatus.IDLE

    /**
     * Assigned in init from the entries loaded there.
     */
    lateinit var chosenEmoji: DataEmoji

    /**
     * Set by start() and cleared by reset(), so a second start() does nothing until reset() runs.
     */
    var filtering = false

    private var emojiJob: Job = Job()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_overlay_word_emoji, this, false)
        addView(view)

        // Both lookups throw with the resource name if the inflated layout lacks the view.
        val emojiContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.emoji_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.emoji_container))
        val tvSound = ViewBindings.findChildViewById<TextView>(view, R.id.tv_sound)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_sound))
        binding = PriceBinding(view as ConstraintLayout, emojiContainer, tvSound)

        // The asset must hold a JSON array of DataEmoji entries; Gson needs the TypeToken to keep
        // the List element type.
        emojis = context.assets.open("video/emoji.txt").bufferedReader().use {
            it.readText()
        }.let {
            Gson().fromJson<List<DataEmoji>>(it, object : TypeToken<List<DataEmoji>>() {}.type)
        }

        // level is a getter with no backing field, so reading it before its declaration still
        // queries preferences.
        chosenEmoji = pickRandomEmoji(level)
        launch(Dispatchers.Main) { OverWordEmojiStartCoroutine(this@WordEmojiOverlay).run() }
    }

    fun pickRandomEmoji(level: Difficulty): DataEmoji {
        val listLevel = mutableListOf<DataEmoji>()
        for (emojiitem in emojis){
            when(level){
                Difficulty.EASY -> {
                    if (emojiitem.level == "Easy")
                        listLevel.add(emojiitem)
                }
                Difficulty.NORMAL -> {
                    if (emojiitem.level == "Normal")
                        listLevel.add(emojiitem)
                }
                Difficulty.HARD -> {
                    if (emojiitem.level == "Hard")
                        listLevel.add(emojiitem)
                }
            }
        }
        // Math.random() is in [0, 1), so with 4 matches a value of 0.9 gives 3.6, truncated to
        // index 3; with no matching entries the list is empty and indexing throws.
        return listLevel[(Math.random() * listLevel.size).toInt()]
    }

    val readableEmojis: List<String>
        get() {
            return chosenEmoji.listEmojiUnicode.map {
                // Turns "U+1F600" into "0x1F600" so Integer.decode parses it as hex; toChars then
                // gives the surrogate pair for code points above 0xFFFF.
                val codePoint = Integer.decode(it.replace("U+","0x").replace("\t",""))
                return@map String(Character.toChars(codePoint))
            }
        }

    private val level: Difficulty
        get() = Difficulty.valueOf(SharePreferenceExt.getLevel().uppercase())

    private val handlerThread: HandlerThread = HandlerThread("abc")

    /**
     * The first access starts the thread and binds the Handler to its looper; every word and tick
     * runnable runs on this thread, not the UI thread.
     */
    val captureHandler: Handler by lazy {
        handlerThread.start()
        Handler(handlerThread.looper)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // quitSafely lets messages already due finish but drops delayed ones still pending.
        handlerThread.quitSafely()
    }

    suspend fun chooseEmojiSuspend() {
        withContext(Dispatchers.Main) { OverWordEmojiContainerCoroutine(this@WordEmojiOverlay).run() }
    }

    suspend fun showEmojiSuspend() {
        withContext(Dispatchers.Main) { OverWordEmojiSoundCoroutine(this@WordEmojiOverlay).run() }
    }

    override fun setFilterData(filter: FilterStyleData) {

    }

    override fun drawFace(face: Face, canvasRect: RectF) {
        OutputFilterRenderer.FilterRendererUtils.validateFace(face, canvasRect)
    }

    override fun clear() {
    }

    override fun setFilter(filter: FilterStyle) {
    }

    override fun setScreenRect(rectF: RectF) {
    }

    override fun setOutputBackground(imageResource: ImageResource) {
    }

    override fun setParentOverlayCallback(callback: OverlayCallback) {
        this.callback = callback
    }

    override fun prepare() {
    }

    override fun start() {
        if (filtering) {
            return
        }

        filtering = true

        // Stop process choose & show emoji concurrently
        emojiJob.cancel()
        // playState is set here, before the isActive check below decides whether the emoji job
        // starts.
        playState = TaskStatus.FINISH

        // The block is empty, so this job completes at once; reset() still cancels whatever
        // previewJob holds.
        previewJob = launch(Dispatchers.Main) {
        }

        // Defined here but run only after chooseEmojiSuspend returns inside emojiJob, on that
        // coroutine's thread.
        val r: () -> Unit = {
            Log.d(tag, "end start choose emoji")

            val runnableRef = Ref.ObjectRef<Runnable>()
            runnableRef.element = NoOpRunnable()

            val indexRef = Ref.IntRef()
            runnableRef.element = object : Runnable {
                override fun run() {
                    // The text is split on every run, so it is read again each time the runnable
                    // fires.
                    val words = chosenEmoji.text.split(" ")
                    // The index moves before reading: for "a b c" the runs show b, c, a, b; a
                    // one-word text stays at index 0.
                    if (words.size - 1 <= indexRef.element) {
                        indexRef.element = 0
                    } else {
                        ++indexRef.element
                    }

                    val word = words[indexRef.element]
                    // This runs on the handler thread, so the text change is posted to the view's
                    // UI thread.
                    post {
                        binding.tvSound.text = word
                    }

                    // Reposting itself through the ref repeats the word change every 1500 ms until
                    // reset() removes the handler's callbacks.
                    captureHandler.postDelayed(runnableRef.element!!, delayMillis)
                }
            }

            captureHandler.postDelayed(runnableRef.element!!, delayMillis + 1000)

            // Reports the chosen emojis one by one, marking each done, then finishes.
            val tickRef = Ref.ObjectRef<Runnable>()
            tickRef.element = EmojiTickRunnable(this, Ref.IntRef(), tickRef)
            captureHandler.postDelayed(tickRef.element!!, delayMillis + 1000)
        }

        if (playState.isActive) {
            return
        }

        // A separate Default scope, so the job outlives this view's scope and stops only through
        // emojiJob.cancel().
        val cp = CoroutineScope(Dispatchers.Default)
        emojiJob = cp.launch {
            // Switches to Main for the container coroutine; r() runs only after it returns.
            chooseEmojiSuspend()
            r()
        }
    }

    override fun reset() {
        // Runs on Main, so the field resets and view changes happen on the UI thread.
        launch(Dispatchers.Main) {
            filtering = false
            // Passing null removes every pending word and tick runnable on the capture thread.
            captureHandler.removeCallbacksAndMessages(null)
            // handler is the view's own Handler, null while detached, hence the safe call.
            handler?.removeCallbacksAndMessages(null)
            previewJob.cancel()
            emojiJob.cancel()
            playState = TaskStatus.IDLE

            for (child in binding.emojiContainer.children) {
                child.foreground = null
            }
            // Restores the scale that finish() animates down to 0.
            binding.emojiContainer.scaleX = 1f
            binding.emojiContainer.scaleY = 1f
            binding.tvSound.scaleX = 1f
            binding.tvSound.scaleY = 1f
        }
    }


    override fun finish() {
        // The container and the text view each shrink on both axes from 1 to 0 over 360 ms,
        // decelerating; reset() sets the scale back to 1.
        val layoutOverAnimation = TransitionSet()
        val alphaScaleXStage = PropertyValue("scaleX", arrayOf(1f, 0f))
        val alphaScaleYStage = PropertyValue("scaleY", arrayOf(1f, 0f))
        layoutOverAnimation.addStageIfSdk(alphaScaleXStage)
        layoutOverAnimation.addStageIfSdk(alphaScaleYStage)
        layoutOverAnimation.options.duration = 360
        layoutOverAnimation.options.interpolator = DecelerateInterpolator()
        layoutOverAnimation.animateView(binding.emojiContainer, null)

        val textOverAnimation = TransitionSet()
        val alphaScaleXText = PropertyValue("scaleX", arrayOf(1f, 0f))
        val alphaScaleYText = PropertyValue("scaleY", arrayOf(1f, 0f))
        textOverAnimation.addStageIfSdk(alphaScaleXText)
        textOverAnimation.addStageIfSdk(alphaScaleYText)
        textOverAnimation.options.duration = 360
        textOverAnimation.options.interpolator = DecelerateInterpolator()
        textOverAnimation.animateView(binding.tvSound, null)
    }
}
