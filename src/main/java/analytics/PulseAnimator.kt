/*
 * Fills the base class's animator set so a view shrinks from full size to 90% scale on both axes
 * together.
 */
package analytics

import android.animation.ObjectAnimator
import android.view.View
import com.daimajia.androidanimations.library.BaseViewAnimator

class PulseAnimator : BaseViewAnimator() {
    override fun prepare(target: View?) {
        animatorAgent.playTogether(
            ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.9f),
            ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.9f),
        )
    }
}
