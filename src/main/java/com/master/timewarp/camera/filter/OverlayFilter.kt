/*
 * Hosts one swappable overlay view inside the inflated frame and forwards the prepare, drawing,
 * filter and reset calls to it, so setType must run before any of them. An EmojiPreviewController
 * created with this view drives the overlay, and setType links each new overlay and the controller
 * to each other. start and finish bracket a recording through the filtering flag, and finish
 * reports the end through callback(null). reset clears that state on the main thread. composeFrame
 * renders the current children into reused bitmaps scaled to the size of an output canvas.
 */
package com.master.timewarp.camera.filter

import analytics.ImageResource
import analytics.logDebug
import analytics.logDebugWithTag
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.SingleFrameBaseBinding2
import com.google.mlkit.vision.face.Face
import app.filter.FilterListener
import app.filter.FilterRenderer
import app.filter.OutputFilterRenderer
import app.filter.OverlayCallback
import app.listeners.DispatchRunnable
import app.overlay.EmojiPreviewController
import app.overlay.EmojiTheme
import com.master.timewarp.camera.overlay.OverlayTalkEmoji
import com.master.timewarp.model.EmojiPack
import com.master.timewarp.model.FilterStyle
import com.master.timewarp.model.FilterStyleData
import com.mycartooncharacter.princess.prince.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import overlay.CardOverlayView
import overlay.CartoonOverlayView
import overlay.EmojiOverlayView
import overlay.FilterOverlayView
import overlay.MonthlyOverlayView
import overlay.OverlayBucketList
import overlay.OverlayDisco
import overlay.OverlayEnd2023
import overlay.OverlayMessage
import overlay.OverlayTwin
import overlay.OverlayYouAndMe
import overlay.WordEmojiOverlay

class OverlayFilter(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0), CoroutineScope, FilterRenderer, OverlayCallback {

    /**
     * The current overlay, set only by setType; every delegate below throws if it is read before
     * that call.
     */
    lateinit var overlay: FrameLayout
    /**
     * Inflated with attachToParent true, so the layout's rootFrame sits inside this view and holds
     * the overlay.
     */
    private val binding: SingleFrameBaseBinding2 = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_emoji_filter, this, true
    )

    /**
     * Posts preview bitmaps back to the main thread; reset removes all of its pending posts.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Kept so that an overlay built later by setType for CIRCLE also gets the pack.
     */
    private var emojiPack: EmojiPack? = null

    /**
     * Must be set before onOverlayResult runs, or reading this lateinit property throws.
     */
    private lateinit var previewFactory: FilterListener


    private val watermark: Bitmap by lazy { BitmapFactory.decodeResource(context.resources, R.drawable.watermark) }

    /**
     * Set by start and cleared only in reset. While it is true, start ignores repeat calls, and
     * finish and onOverlayClosed report the end.
     */
    var filtering = false

    private var contentBitmap: Bitmap? = null
    var offsetCanvas: Canvas? = null

    private var matrix = Matrix()

    var mPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    /**
     * The as? cast skips other overlay types, but the overlay must already be set, or reading the
     * lateinit property throws.
     */
    fun setEmojiPack(pack: EmojiPack) {
        emojiPack = pack
        (overlay as? EmojiOverlayView)?.setAvailableIconPack(pack)
    }

    fun setPreviewFactory(factory: FilterListener) {
        previewFactory = factory
    }

    /**
     * Builds a fresh overlay for the theme each time; both cartoon themes get the same view class.
     */
    fun setType(type: EmojiTheme) {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        val view = when (type) {
            EmojiTheme.CIRCLE -> {
                EmojiOverlayView(context).apply {
                    setAvailableIconPack(emojiPack)
                }
            }

            EmojiTheme.WORD -> WordEmojiOverlay(context)
            EmojiTheme.YOU_AND_ME -> OverlayYouAndMe(context)

            EmojiTheme.DO_4 -> CardOverlayView(context)
            EmojiTheme.MESSAGE -> OverlayMessage(context)
            EmojiTheme.END_2023 -> OverlayEnd2023(context)
            EmojiTheme.TALK -> OverlayTalkEmoji(context)
            EmojiTheme.TWIN -> OverlayTwin(context)
            EmojiTheme.DISCO -> OverlayDisco(context)
            EmojiTheme.BUCKET_LIST -> OverlayBucketList(context)
            EmojiTheme.MYSTERY -> FilterOverlayView(context)
            EmojiTheme.CARTOON_BOY_FRIEND -> CartoonOverlayView(context)
            EmojiTheme.CARTOON_GIRL_FRIEND -> CartoonOverlayView(context)
            EmojiTheme.MONTHLY -> MonthlyOverlayView(context)
        }
        // Detaches the previous overlay from whichever parent holds it before the reference is
        // replaced, so only one overlay stays in the frame.
        if (::overlay.isInitialized) {
            (overlay.parent as ViewGroup?)?.removeView(overlay)
        }

        // Throws ClassCastException if the chosen view is not a FrameLayout.
        overlay = view as FrameLayout

        // The overlay and the controller are linked both ways: the overlay reports to the
        // controller, and the controller drives this overlay.
        view.setParentOverlayCallback(overlayCallback)

        overlayCallback.overlay = view

        binding.rootFrame.addView(view, params)
    }

    /**
     * Like the other delegates, casts the overlay to FilterRenderer, so every overlay type must
     * implement it.
     */
    override fun prepare() {
        (overlay as FilterRenderer).prepare()
    }


    override fun drawFace(face: Face, faceInScreenRectFace: RectF) {
        (overlay as FilterRenderer).drawFace(face, faceInScreenRectFace)
    }

    override fun clear() {
        (overlay as FilterRenderer).clear()
    }


    // filter
    override fun setFilter(filter: FilterStyle) {
        (overlay as FilterRenderer).setFilter(filter)
    }

    override fun setFilterData(filter: FilterStyleData) {
        (overlay as FilterRenderer).setFilterData(filter)
    }

    /**
     * Within this class, these lists are only cleared, in reset.
     */
    val bitmaps = ArrayList<Bitmap>()
    private val pendingBitmaps = ArrayList<Bitmap>()

    /**
     * finish calls this with null to signal that filtering has ended.
     */
    var callback: (Bitmap?) -> Unit = { }

    /**
     * Runs in this view's scope on the main dispatcher; the overlay must implement
     * OutputFilterRenderer.
     */
    fun setFrameBackground(imageResource: ImageResource) {
        launch {
            (overlay as OutputFilterRenderer).setOutputBackground(imageResource)
        }
    }

    /**
     * A standalone Job that reset cancels.
     */
    var previewJob: Job = Job()

    override fun onOverlayResult(imageResource: ImageResource, overlayName: String) {
        // The preview bitmap is kept on the main thread, whatever thread onEvent answers on; the
        // recording goes on (callback hears only the end, from finish).
        previewFactory.onEvent { bitmap: Bitmap ->
            mainHandler.post(DispatchRunnable(1, this, bitmap))
        }
    }


    /**
     * Ends filtering only while it is running, so a close outside a recording does nothing.
     */
    override fun onOverlayClosed() {
        if (!filtering) return
        finish()
    }

    override fun setScreenRect(rectF: RectF) {
        (overlay as FilterRenderer).setScreenRect(rectF)
    }

    override fun start() {
        if (filtering) return
        filtering = true
        overlayCallback.start()
    }


    /**
     * callback hears null only while filtering is true. The overlay and the controller are
     * finished on the main thread either way, and filtering stays set until reset.
     */
    override fun finish() {
        if (filtering) {
            logDebug("callbackFinish, current = ${System.currentTimeMillis()}")
            callback(null)
        }

        launch(Dispatchers.Main) {
            (overlay as FilterRenderer).finish()
            overlayCallback.finish()

        }
    }


    /**
     * Returns the shared contentBitmap, which the next call overwrites, so a caller that keeps a
     * frame must copy it. For example, a 1080x1920 view and a 720x1280 canvas give a scale of
     * 720/1080 = 0.667 on both axes.
     */
    fun composeFrame(canvas: Canvas): Bitmap {

        // allocate
        if (contentBitmap == null
            || contentBitmap!!.width != canvas.width
            || contentBitmap!!.height != canvas.height
        ) {
            contentBitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
            val m = Matrix()
            if (width != canvas.width || height != canvas.height) {
                val a = canvas.width.toFloat() / width.toFloat()
                val b = canvas.height.toFloat() / height.toFloat()
                matrix.setScale(a, b)
            }
            matrix = m
            offsetCanvas = Canvas(contentBitmap!!)

            // viewBitmap has the view's own size, so the children draw at their laid-out
            // coordinates.
            viewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            viewCanvas = Canvas(viewBitmap!!)
        }
        logDebugWithTag("start draw viewcanvas", "checkOverlayFilter")


        // draw the view at its own size, then scale it onto the output-sized canvas
        viewCanvas!!.run {
            // Clearing with PorterDuff CLEAR wipes the previous frame, alpha included, so
            // transparent areas keep no old pixels.
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // dispatchDraw draws only the children, not this view's own background.
            dispatchDraw(viewCanvas!!)
            logDebugWithTag("start draw offsetCanvas", "checkOverlayFilter")
            offsetCanvas!!.run {
                drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                drawBitmap(viewBitmap!!, Matrix().apply {
                    setScale(
                        canvas.width / this@OverlayFilter.width.toFloat(),
                        canvas.height / this@OverlayFilter.height.toFloat()
                    )
                }, null)
            }
            logDebugWithTag("done draw offsetCanvas", "checkOverlayFilter")
        }



        return contentBitmap!!
    }


    /**
     * This is the main dispatcher with no Job, so coroutines launched here have no shared parent
     * that could cancel them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main


    var viewBitmap: Bitmap? = null
    var viewCanvas: android.graphics.Canvas? = null

    /**
     * Draws the whole view, background included, into the same contentBitmap that composeFrame
     * uses, and allocates it at view size only if it does not exist yet.
     */
    val content: Bitmap
        get() {

            if (contentBitmap == null) {
                contentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }

            Canvas(contentBitmap!!).run {
                drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

                draw(this)
            }



            return contentBitmap!!
        }


    /**
     * All reset work is dispatched to run later on the main thread, so filtering is cleared after
     * this call returns, not during it.
     */
    override fun reset() {
        launch(Dispatchers.Main) {
            (overlay as FilterRenderer).reset()

            filtering = false
            // Drops queued preview posts from onOverlayResult and anything queued on the view's
            // own handler, which is null while the view is detached.
            mainHandler.removeCallbacksAndMessages(null)
            handler?.removeCallbacksAndMessages(null)

            previewJob.cancel()
            bitmaps.clear()
            pendingBitmaps.clear()
            System.gc()
        }
    }

    /**
     * Created during construction with this view; setType hands it each new overlay.
     */
    private val overlayCallback = EmojiPreviewController(this)
}
