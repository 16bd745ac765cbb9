package gallery

import android.view.View
import app.binding.ScrollButtonsBinding
import app.trending2.FilterSelectorItem

// Shared click listener; classId selects which action runs.
internal class ActionClickListener(
    val classId: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {

    /**
     * With classId 0, target must be GalleryAdapter and argument ItemGalleryState. With any other
     * id, they must be FilterSelectorItem and ScrollButtonsBinding, or the casts throw.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val adapter = target as GalleryAdapter
                val state = argument as ItemGalleryState
                adapter.onClick.invoke(state)
            }
            else -> {
                val item = target as FilterSelectorItem
                val binding = argument as ScrollButtonsBinding
                // The text is read before finishEditing runs.
                item.onApply.invoke(binding.edtText.text.toString())
                item.finishEditing(binding)
            }
        }
    }
}
