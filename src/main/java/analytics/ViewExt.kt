/*
 * View helpers for visibility, a pulse animation while pressed, and debounced clicks.
 */
package analytics

import android.os.SystemClock
import android.view.View
import com.daimajia.androidanimations.library.YoYo

fun View.hide() {
    visibility = View.GONE
}

fun View.setPressAnimatedClick(
    onClick: (View) -> Unit,
) {
    val animator = YoYo.with(PulseAnimator()).duration(50)
    // Shared by the press and release lambdas so release can stop the pulse that press started.
    var animating: YoYo.YoYoString? = null
    val onPress: (View) -> Unit = { animating = animator.playOn(this) }
    val onRelease: (View) -> Unit = { animating?.stop(true) }
    setOnTouchListener(PressReleaseTouchListener(onPress, onRelease))
    setOnClickListener(onClick)
}

fun View.setDebouncedClick(action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0L
        override fun onClick(v: View) {
            // Clicks within 1200 ms of the last accepted one are dropped, and the time is stored
            // after the action runs: a click at 1000 ms whose action takes 100 ms blocks clicks
            // until 2300 ms.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1200L) return
            else action()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun View.show() {
    visibility = View.VISIBLE
}
