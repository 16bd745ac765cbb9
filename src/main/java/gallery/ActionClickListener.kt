package gallery

import android.view.View

// Shared click listener; classId selects which action runs.
internal class ActionClickListener(
    val classId: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {

    /**
     * With classId 0, target must be GalleryAdapter and argument ItemGalleryState, or the casts
     * throw.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val adapter = target as GalleryAdapter
                val state = argument as ItemGalleryState
                adapter.onClick.invoke(state)
            }
        }
    }
}
