/*
 * Adapts a plain callback to AnimationEndListener, invoking it on finish.
 */
package analytics

import listeners.AnimationEndListener

class AnimatorEndListener(val listener: () -> Unit, val builder: ScaleAnimatorBuilder) :
    AnimationEndListener {
    override fun onFinish() {
        listener()
    }
}
