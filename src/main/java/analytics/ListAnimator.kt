/*
 * A YoYo view animator that gets its animators from a factory given the target view and plays them
 * together.
 */
package analytics

import android.animation.Animator
import android.view.View
import com.daimajia.androidanimations.library.BaseViewAnimator

class ListAnimator(
    private val animatorsFactory: (View) -> List<Animator>
) : BaseViewAnimator() {
    override fun prepare(target: View) {
        getAnimatorAgent().playTogether(animatorsFactory(target))
    }
}
