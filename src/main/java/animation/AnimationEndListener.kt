package animation

/** Called once an animation has finished. */
interface AnimationEndListener {
    fun onFinish()
}
