/*
 * Mutable flags for whether selection mode is on and whether anything is selected.
 */
package gallery

data class GalleryUiState(
    var selectedMode: Boolean = false,
    var hasSelectedItem: Boolean = false
)
