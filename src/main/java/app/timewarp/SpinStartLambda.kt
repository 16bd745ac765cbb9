/*
 * Receives a Y rotation angle and, inside a coroutine started with view.launch, turns both face
 * images by that angle. It then shows only the face that should be in front: the up face below 90
 * and the down face from 90 on.
 */
package app.timewarp

import android.view.View
import com.master.timewarp.view.widget.SpinView
import kotlinx.coroutines.launch

class SpinStartLambda(private val view: SpinView) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        view.launch {
            with(view) {
                binding.ivFaceDown.rotationY = p1
                binding.ivFaceUp.rotationY = p1

                // The two conditions are exact complements, so exactly one face is visible, e.g.
                // at 45 only ivFaceUp shows and at 90 only ivFaceDown.
                binding.ivFaceDown.visibility =
                    when (p1 < 90f) {
                        true -> View.INVISIBLE
                        false -> View.VISIBLE
                    }

                binding.ivFaceUp.visibility =
                    when (p1 >= 90f) {
                        true -> View.INVISIBLE
                        false -> View.VISIBLE
                    }
            }
        }
    }
}
