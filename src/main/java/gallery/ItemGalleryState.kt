/*
 * One gallery row: a video result plus its selection and selection-mode flags.
 */
package gallery

import com.master.timewarp.entity.VideoResult

data class ItemGalleryState(
    val result: VideoResult,
    val isSelected: Boolean,
    val isSelectedMode: Boolean
)
