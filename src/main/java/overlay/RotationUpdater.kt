/*
 * Rotates an EmojiOverlayView's emoji container by the given angle and turns each child the
 * opposite way to offset it.
 */
package overlay

import android.util.Log
import androidx.core.view.children

internal class RotationUpdater(private val owner: EmojiOverlayView): (Float) -> Unit{
    override fun invoke(value: Float) {
        Log.d("checkRotate", "chooseEmoji: $value")
        owner.binding.emojiContainer.rotation = value
        owner.binding.emojiContainer.children.forEach {
            //rotate the emoji content
            it.rotation = -value
        }
    }
}
