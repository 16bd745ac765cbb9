/*
 * Turns the SpinnerView by 30 degrees on each run, wrapping at 360. It redraws the view and
 * reposts itself after speed milliseconds while the view is attached.
 */
package progress

/**
 * Rotate the image by 30 degrees and (re)schedules
 */
internal class SpinnerRunnable(private val owner: SpinnerView) : Runnable {

    override fun run() {
        owner.rotation = owner.rotation + 30

        if (owner.rotation >= 360) {
            owner.rotation -= 360
        }

        owner.invalidate()

        if (owner.attached) {
            owner.postDelayed(this, owner.speed.toLong())
        }
    }
}
