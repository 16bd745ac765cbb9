/*
 * Scales the cartoon filter container uniformly by setting scaleX and scaleY to one value.
 */
package overlay

internal class ScaleUpdater(private val owner:CartoonOverlayView):(Float) -> Unit {
    override fun invoke(value: Float) {
        owner.binding.filterContainer.scaleX = value
        owner.binding.filterContainer.scaleY = value
    }
}
