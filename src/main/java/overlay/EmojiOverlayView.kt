/*
 * Shows a ring of eight emoji images that spins to pick emojis one at a time, then closes itself
 * once four have been picked; it acts as a face-tracking overlay renderer. start() posts a rotate
 * step on the main-looper handler. Each step picks a random unchosen label, reorders
 * emojiPerCircle so that label comes first, and rotates the container; it then enlarges the picked
 * view and passes that same step runnable on to ApplySelectedFilter and DelayedPostAction.
 * isRotating, chosenEmojis, emojiPerCircle and emojiCurrent are shared across steps, and reset()
 * clears them and restores sizes and layout.
 */
package overlay

import analytics.ImageResource
import analytics.ScaleAnimatorBuilder
import analytics.dpToPx
import analytics.floatAnimatorOf
import analytics.hide
import analytics.loadImage
import analytics.logDebug
import analytics.show
import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import app.binding.EmojiGridBaseBinding
import app.difficulty.Difficulty
import com.google.mlkit.vision.face.Face
import app.face.ScratchRect
import app.face.area
import app.face.distance
import app.filter.OutputFilterRenderer.FilterRendererUtils
import app.filter.OverlayCallback
import app.filter.PausableFilterRenderer
import com.master.timewarp.model.EmojiPack
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.master.timewarp.utils.SharePreferenceExt
import com.mycartooncharacter.princess.prince.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import property.PropertyValue
import transition.TransitionSet
import app.task.FlipTask

class EmojiOverlayView(context: Context) :
    FrameLayout(context), PausableFilterRenderer, CoroutineScope {

    val logTag = "checkOverlayCircleEmoji"

    var parentCallback: OverlayCallback? = null
    val binding: EmojiGridBaseBinding =
        EmojiGridBaseBinding.inflate(LayoutInflater.from(context), this, true)
    val parentSize = context.resources.displayMetrics.widthPixels - 60.dpToPx
    val emojiIconSizePx = context.resources.getDimension(R.dimen._50sdp).toInt()
    var scale = 1f
    /**
     * Eight slots spread over 360 degrees gives 360 / 8 = 45 degrees per slot.
     */
    val rotationStepDeg = 45
    var isRotating = false
    /**
     * Labels in ring order, with the label at index 0 being the one at the reference position;
     * start() rewrites this list on every step, and labels "1" to "8" map to ivEmoji0 to ivEmoji7
     * in the when block of start().
     */
    var emojiPerCircle = listOf("1", "2", "3", "4", "5", "6", "7", "8")
    /**
     * Labels picked so far; start() stops spinning once this holds four, and reset() empties it.
     */
    val chosenEmojis = arrayListOf<String>()
    var emojiCurrent = "1"
    val activeFlag = AtomicBoolean(false)
    val job: Job = Job()
    /**
     * Main-looper handler that runs the rotate steps; reset() removes everything queued on it.
     */
    val smallScope = Handler(Looper.getMainLooper())
    /**
     * Set to an empty Runnable in init; resume() posts it and reset() removes it.
     */
    lateinit var startTask: Runnable
    /**
     * Both lists start as copies of emojiIcons, and setAvailableIconPack replaces both together.
     */
    val availableIcons: ArrayList<ImageResource> =
        ArrayList(emojiIcons)
    val displayIcons: ArrayList<ImageResource> =
        ArrayList(emojiIcons)

    @Volatile
    var faceRect = RectF()

    companion object {
        // Nine entries where index 0 and index 8 load the same drawable; bindEmojiIcons reads only
        // indexes 1 to 8, so index 0 is never shown.
        @JvmField
        val emojiIcons = listOf(
            ImageResource.ResourceImage(R.drawable.img_emoji_easy_2),
            ImageResource.ResourceImage(R.drawable.img_emoji_easy_3),
            ImageResource.ResourceImage(R.drawable.img_emoji_easy_4),
            ImageResource.ResourceImage(R.drawable.img_emoji_easy_5),
            ImageResource.ResourceImage(R.drawable.img_emoji_easy_6),
            ImageResource.ResourceImage(R.drawable.img_emoji_easy_7),
            ImageResource.ResourceImage(R.drawable.img_emoji_easy_8),
            ImageResource.ResourceImage(R.drawable.img_emoji_easy_1),
            ImageResource.ResourceImage(R.drawable.img_emoji_easy_2)
        )
    }

    init {
        SharePreferenceExt.getFrameSelected()?.url
        bundleOf()

        // Width and height are still 0 until layout has run, so the pivot is centered in a posted
        // block.
        post {
            pivotX = width / 2f
            pivotY = height / 2f
        }
        startTask = Runnable { }
    }

    /**
     * Difficulty.valueOf throws IllegalArgumentException when the uppercased stored level matches
     * no constant.
     */
    private fun getLevel(): Difficulty =
        Difficulty.valueOf(SharePreferenceExt.getLevel().uppercase())


    override fun drawFace(
        face: Face,
        faceInScreenRectFace: RectF,
    ) {
        FilterRendererUtils.validateFace(face, faceInScreenRectFace)
    }

    override fun clear() {
    }

    override fun setScreenRect(rectF: RectF) {
        // A rect equal to ScratchRect.rect marks an invalid face and is ignored without touching
        // faceRect.
        if (rectF == ScratchRect.rect) {
            Log.d(logTag, "oke feng, we have an invalid face")
            return
        }

        Log.d(logTag, "updateFace: current ${faceRect.area()} new = ${rectF.area()}")
        // Small face movements are filtered out. Going from area 40000 to 45000 differs by 5000
        // and is ignored unless the distance value also exceeds 100, while a change of more than
        // 10000 in area triggers an update.
        val offset = 10000
        val distanceOffset = 100
        if (abs(faceRect.area() - rectF.area()) > offset || abs(
                faceRect.distance(rectF)
            ) > distanceOffset
        ) {
            // faceRect is stored before the FlipTask is posted, so later calls compare against the
            // new rect.
            faceRect = rectF
            post(FlipTask(2, this, rectF))
        }
    }

    override fun prepare() {
    }

    /**
     * displayIcons must hold at least nine entries, because indexes 1 to 8 are read; an icon pack
     * with fewer image links throws IndexOutOfBoundsException here.
     */
    fun bindEmojiIcons() {
        binding.run {
            val iconsToUse = displayIcons
            ivEmoji0.loadImage(iconsToUse[1]) { it.override(40.dpToPx, 40.dpToPx).fitCenter() }
            ivEmoji1.loadImage(iconsToUse[2]) { it.override(40.dpToPx, 40.dpToPx).fitCenter() }
            ivEmoji2.loadImage(iconsToUse[3]) { it.override(40.dpToPx, 40.dpToPx).fitCenter() }
            ivEmoji3.loadImage(iconsToUse[4]) { it.override(40.dpToPx, 40.dpToPx).fitCenter() }
            ivEmoji4.loadImage(iconsToUse[5]) { it.override(40.dpToPx, 40.dpToPx).fitCenter() }
            ivEmoji5.loadImage(iconsToUse[6]) { it.override(40.dpToPx, 40.dpToPx).fitCenter() }
            ivEmoji6.loadImage(iconsToUse[7]) { it.override(40.dpToPx, 40.dpToPx).fitCenter() }
            ivEmoji7.loadImage(iconsToUse[8]) { it.override(40.dpToPx, 40.dpToPx).fitCenter() }
        }
    }

    override fun finish() {
        binding.emojiContainer.hide()
    }

    /**
     * Coroutines launched in this scope run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override val name: String get() = FilterRendererUtils.getClassName(this)


    override fun pause() {
    }

    /**
     * Clearing isRotating first makes an in-flight rotation end listener skip its scale step.
     */
    override fun reset() {
        isRotating = false
        chosenEmojis.clear()
        job.cancel(null)
        activeFlag.set(false)
        // The view's own start task and the main-looper handler are cleared, so no queued rotate or
        // scale step runs after a reset.
        removeCallbacks(startTask)
        smallScope.removeCallbacksAndMessages(null)

        // The last scale animator is stopped so an enlarged emoji does not keep growing after the
        // sizes below are restored.
        currentScaleAnimator?.cancel()
        currentScaleAnimator?.reset()

        // Each child is set back to a square of emojiIconSizePx and animated back to scale 1,
        // which undoes the 2.5x enlargement from start().
        val newSize = emojiIconSizePx
        binding.emojiContainer.children.forEach { child ->
            val params = child.layoutParams
            params.width = newSize
            params.height = newSize
            child.layoutParams = params

            TransitionSet().apply {
                addStageIfSdk(PropertyValue("scaleX", 1f))
                addStageIfSdk(PropertyValue("scaleY", 1f))
            }.animateView(child, null)
        }

        binding.emojiContainer.apply {
            // Resets any horizontal offset that LayoutXSetter may have applied.
            x = 0f
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // With the 1:1 ratio the container becomes a full-width square. The 0.5 biases
                // center it.
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                dimensionRatio = "1:1"
                horizontalBias = .5f
                verticalBias = .5f
            }
        }
        binding.emojiContainer.show()
    }

    override fun resume() {
        post(startTask)
    }


    var currentScaleAnimator: ScaleAnimatorBuilder? = null

    /**
     * A null pack restores the bundled drawables. Otherwise each imageLink becomes a UrlImage in
     * the same order, and both lists are rebound to the views right away.
     */
    fun setAvailableIconPack(iconPack: EmojiPack?) {
        if (iconPack == null) {
            availableIcons.clear()
            availableIcons.addAll(emojiIcons)
            displayIcons.clear()
            displayIcons.addAll(emojiIcons)
        } else {
            availableIcons.clear()
            availableIcons.addAll(iconPack.imageLink.map { ImageResource.UrlImage(it) })
            displayIcons.clear()
            displayIcons.addAll(availableIcons)
        }
        bindEmojiIcons()
    }

    override fun setFilter(filter: FilterStyle) {
    }

    override fun setFilterData(filter: FilterStyleData) {
    }

    override fun setOutputBackground(imageResource: ImageResource) {
    }

    override fun setParentOverlayCallback(callback: OverlayCallback) {
        this.parentCallback = callback
    }

    override fun start() {
        isRotating = true
        // Used only to log the elapsed seconds once the fourth pick completes.
        val startTime = System.currentTimeMillis()
        val rotateTask = object : Runnable {
            override fun run() {
                // Keeps a reference to this runnable so the same step can be handed to
                // ApplySelectedFilter as its next task.
                val currentTask = this
                if (chosenEmojis.size < 4) { // spins until four emojis have been chosen
                    Log.d(logTag, "emojiCurrent = $emojiCurrent")

                    // At most three labels are chosen when this runs, so at least five of the
                    // eight remain and random() always has a candidate.
                    val remaining = emojiPerCircle.filter { it !in chosenEmojis }
                    val emojiCurrentOld = emojiCurrent
                    emojiCurrent = remaining.random()
                    chosenEmojis.add(emojiCurrent)

                    // The ring list is rotated so the pick comes first. For [1..8] with the pick
                    // "4" at index 3, the head is [1,2,3] and the end is [4..8], which gives
                    // [4,5,6,7,8,1,2,3].
                    val emojiCurrentIndex = emojiPerCircle.indexOf(emojiCurrent)
                    val rightListhead = emojiPerCircle.toMutableList().slice(0 until emojiCurrentIndex)
                    val rightListEnd = emojiPerCircle.toMutableList().slice(emojiCurrentIndex until emojiPerCircle.size)

                    emojiPerCircle = rightListEnd + rightListhead
                    // The index of the previous pick in the reordered list sets the spin. In the
                    // example, old "1" sits at index 5, so the container turns 5 × 45 + 360 = 585
                    // degrees.
                    val emojiCurrentOldIndex = emojiPerCircle.indexOf(emojiCurrentOld)

                    Log.d(logTag, "listEmoji = $emojiPerCircle")
                    Log.d(logTag, "chooseEmoji = $emojiCurrent")
                    Log.d(logTag, "oldEmojiIndex = $emojiCurrentOldIndex")

                    val rotate = emojiCurrentOldIndex * rotationStepDeg + 360
                    Log.d(logTag, "rotate = $rotate")

                    // The turn is added to the current rotation, so angles build up across steps
                    // instead of resetting.
                    val totalRotate = (binding.emojiContainer.rotation + rotate)
                    val rotateAnimator = floatAnimatorOf(
                        binding.emojiContainer.rotation, totalRotate
                    ).apply {
                        interpolator = DecelerateInterpolator(1.5f)
                        onProgress = RotationUpdater(this@EmojiOverlayView)
                        // The isRotating check stops a reset() during the spin from starting the
                        // scale step.
                        setEndListener {
                            if (isRotating) {
                                val nextTask =
                                    ApplySelectedFilter(this@EmojiOverlayView, currentTask)
                                val emojiView = when (emojiCurrent) {
                                    "1" -> binding.ivEmoji0
                                    "2" -> binding.ivEmoji1
                                    "3" -> binding.ivEmoji2
                                    "4" -> binding.ivEmoji3
                                    "5" -> binding.ivEmoji4
                                    "6" -> binding.ivEmoji5
                                    "7" -> binding.ivEmoji6
                                    else -> binding.ivEmoji7
                                }
                                // Enlarges the picked emoji to 2.5x in 90 ms with overshoot while
                                // keeping its rotation. The animator is stored so reset() can
                                // cancel it.
                                ScaleAnimatorBuilder(emojiView).apply {
                                    duration = 90L
                                    setScaleX(1f, 2.5f)
                                    setScaleY(1f, 2.5f)
                                    rotate(emojiView.rotation, emojiView.rotation)
                                    interpolator = OvershootInterpolator(4f)
                                    setEndListener(
                                        DelayedPostAction(this@EmojiOverlayView, nextTask, emojiView)
                                    )
                                    start()
                                    currentScaleAnimator = this
                                }
                            }
                        }
                        duration = if (chosenEmojis.isEmpty()) 1000L else 860L
                    }
                    rotateAnimator.start()
                } else {
                    parentCallback?.onOverlayClosed()
                    finish()
                    val endTime = System.currentTimeMillis()
                    ((endTime - startTime) / 1000f).logDebug()
                }
            }
        }
        // The first step is posted rather than run inline, so it starts on the main looper after
        // start() returns.
        smallScope.post(rotateTask)
    }

    // Animation step callbacks that move and resize the emoji container.
    class LayoutYSetter(private val layout: ConstraintLayout) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            // The value must be a Number; null or any other type fails at the cast.
            layout.y = (value as Number).toFloat()
        }
    }

    class LayoutXSetter(private val layout: ConstraintLayout) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            layout.x = (value as Number).toFloat()
        }

    }

    class LayoutWidthSetter(private val layout: ConstraintLayout) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            val size = (value as Number).toInt()
            // The pivot is centered on the current width before resizing, so scale and rotation
            // stay centered on the container.
            layout.pivotX = (layout.right - layout.left) / 2f
            val params = layout.layoutParams
            params.width = size
            layout.layoutParams = params
        }
    }

    class LayoutHeightSetter(private val layout: ConstraintLayout) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            val size = (value as Number).toInt()
            // The pivot is centered on the current height before resizing, for the same reason as
            // the width setter.
            layout.pivotY = (layout.bottom - layout.top) / 2f
            val params = layout.layoutParams
            params.height = size
            layout.layoutParams = params
        }
    }
}
