/*
 * Forwards a tap on a row's selection button to the adapter's onSelectedClick with that row's
 * item.
 */
package gallery

import android.view.View

internal class GallerySelectClickListener(
    val adapter: GalleryAdapter,
    val state: ItemGalleryState
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onSelectedClick(state)
    }
}
