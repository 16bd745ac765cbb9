/*
 * Posted as a Runnable, it takes the child at childIndex in the overlay's emojiContainer as a
 * TextView and lays the done-mask drawable over it as its foreground.
 */
package overlay

import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.mycartooncharacter.princess.prince.R

class MarkDoneRunnable(
    private val overlay: WordEmojiOverlay,
    private val childIndex: Int,
) : Runnable {
    override fun run() {
        with(overlay) {
            val img = binding.emojiContainer.getChildAt(childIndex) as TextView
            img.foreground = AppCompatResources.getDrawable(context, R.drawable.ic_emoji_done_mask)
        }
    }
}
