/*
 * Forwards a row's long press to the adapter's onLongClick with that row's item, consuming the
 * event.
 */
package gallery

import android.view.View

internal class GalleryLongClickListener(
    val adapter: GalleryAdapter,
    val state: ItemGalleryState
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.onLongClick.invoke(state)
        return true
    }

}
