package progress

import android.content.Context
import android.graphics.Canvas
import androidx.appcompat.widget.AppCompatImageView
import com.mycartooncharacter.princess.prince.R

class SpinnerView(context: Context) : AppCompatImageView(context), SpeedAdjustable {

    @JvmField
    var rotation = 0f // The current rotation as degrees
    var attached: Boolean = false // is attached to window
    var speed: Int = 0 // animation delay time

    /**
     * The Runnable action for spinner implementation.
     */
    private val rotateTask = SpinnerRunnable(this)

    init {
        setImageResource(R.drawable.kprogresshud_spinner)
        // 1000 / 12 = 83 ms per 30° step, so 12 steps make about one turn per second.
        speed = 1000 / 12
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // Starts the rotation loop. Clearing attached on detach ends it.
        post(rotateTask)
    }

    override fun onDetachedFromWindow() {
        attached = false
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Rotates about the view centre before the image is drawn.
        canvas.rotate(rotation, (width / 2).toFloat(), (height / 2).toFloat())
        super.onDraw(canvas)
    }

    /**
     * Sets the animation speed for the progress spinner.
     *
     * @param speedMultiplier Multiply by the default speed (1 by default)
     */
    override fun setAnimationSpeed(speedMultiplier: Float) {
        // 83 matches the default delay, so a multiplier of 2 gives 41 ms. A multiplier of 0 gives
        // Int.MAX_VALUE.
        this.speed = (83 / speedMultiplier).toInt()
    }
}
