/*
 * Fits an EmojiOverlayView's icon container around a detected face, given the view as target and
 * the face bounds as a RectF payload. Every kind value takes the same branch, so kind does not
 * change the behaviour. The task sets the view's scale from the face width and resizes each child
 * icon to match. It then starts four independent 100 ms animations on the container's x, y, width
 * and height, which run at the same time. Together they leave a margin of one scaled icon around
 * the face.
 */
package app.task

import android.graphics.RectF
import analytics.floatAnimatorOf
import analytics.intAnimatorOf
import androidx.core.view.children
import overlay.EmojiOverlayView

class FlipTask(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                // Scales the overlay icons to the face and animates the container around it
                val view = target as EmojiOverlayView
                val face = payload as RectF
                val icons = EmojiOverlayView.emojiIcons
                // Face width over parent size, e.g. a 300 px face in a 600 px parent gives scale
                // 0.5.
                view.scale = face.width() / view.parentSize
                val container = view.binding.emojiContainer
                // With emojiIconSizePx 100 and scale 0.5 this is 100 * 0.5 * 1.2 = 60 px.
                val iconSize = (view.emojiIconSizePx * view.scale * 1.2f).toInt()
                for (child in container.children) {
                    // Reassigning layoutParams, rather than only mutating them, makes the child
                    // request a new layout with the new size.
                    child.layoutParams = child.layoutParams.apply {
                        height = iconSize
                        width = iconSize
                    }
                }
                // Places the container's top one scaled icon above the face, e.g. face.top 200
                // minus 60 gives 140.
                val toY = face.top - view.emojiIconSizePx * view.scale * 1.2f
                floatAnimatorOf(container.y, toY).apply {
                    onProgress = EmojiOverlayView.LayoutYSetter(container)
                    duration = 100
                    start()
                }
                val toX = face.left - view.emojiIconSizePx * view.scale * 1.2f
                floatAnimatorOf(container.x, toX).apply {
                    onProgress = EmojiOverlayView.LayoutXSetter(container)
                    duration = 100
                    start()
                }
                // Face width plus one scaled icon on each side, e.g. 300 + 60 * 2 = 420. The 1.2
                // literal makes this a Double, which toInt truncates.
                val toWidth = face.width() + view.emojiIconSizePx * view.scale * 1.2 * 2
                intAnimatorOf(container.width, toWidth.toInt()).apply {
                    onProgress = EmojiOverlayView.LayoutWidthSetter(container)
                    duration = 100
                    start()
                }
                val toHeight = face.width() + view.emojiIconSizePx * view.scale * 1.2 * 2
                intAnimatorOf(container.height, toHeight.toInt()).apply {
                    onProgress = EmojiOverlayView.LayoutHeightSetter(container)
                    duration = 100
                    start()
                }
            }
        }
    }
}
