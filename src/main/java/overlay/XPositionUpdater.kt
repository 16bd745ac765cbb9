/*
 * Moves the cartoon filter container horizontally by setting its x.
 */
package overlay

internal class XPositionUpdater(private val owner:CartoonOverlayView):(Float) -> Unit {
    override fun invoke(value: Float) {
        owner.binding.filterContainer.x = value
    }
}
