/*
 * Display state for one sound row; isPlaying and isChosen are mutable and get changed in place.
 */
package sound

import com.master.timewarp.model.Sound

data class SoundItemUiState(
    val sound: Sound,
    var isPlaying: Boolean,
    val isChosenForPreviewAudio: Boolean,
    var isChosen: Boolean
)
