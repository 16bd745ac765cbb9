/*
 * Moves the cartoon filter container vertically by setting its y.
 */
package overlay

internal class YPositionUpdater(private val owner:CartoonOverlayView):(Float) -> Unit {
    override fun invoke(value: Float) {
        owner.binding.filterContainer.y = value
    }
}
