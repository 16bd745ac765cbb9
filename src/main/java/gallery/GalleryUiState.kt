package gallery

/**
 * Both flags default to false: not in selection mode, nothing selected.
 */
internal data class GalleryUiState(
    var selectedMode: Boolean = false,
    var hasSelectedItem: Boolean = false
)
