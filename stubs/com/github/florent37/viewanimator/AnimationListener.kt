// Stand-in for florent37 ViewAnimator (not served): start and stop callbacks of an animation.
package com.github.florent37.viewanimator

interface AnimationListener {
    fun interface Start {
        fun onStart()
    }

    fun interface Stop {
        fun onStop()
    }
}
