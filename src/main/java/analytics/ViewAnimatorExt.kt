/*
 * Stops a ViewAnimator at once: reads its private animatorSet field by reflection, clears its
 * callbacks, cancels, then ends the set. Any exception is printed and swallowed.
 */
package analytics

import android.animation.AnimatorSet
import com.github.florent37.viewanimator.ViewAnimator

fun ViewAnimator.stopAnimator() {
    try {
        val mAnimatorSet = this.javaClass
        val field = mAnimatorSet.getDeclaredField("animatorSet")
        field.isAccessible = true
        val animatorSet = field[this] as AnimatorSet?
        onStart { }; onStop { }
        cancel()
        animatorSet?.end()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
