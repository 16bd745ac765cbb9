/*
 * Hosts a two-tab screen that swaps a trending page and a gallery page in a child container.
 * onCreate creates both pages. The activity-scoped state LiveData then picks which page is shown:
 * Busy selects the trending page, and any other state selects the gallery page. Gallery selection
 * state separately toggles the More and Delete buttons. A nested listener runs deletion of the
 * selected gallery items on the IO dispatcher.
 */
package app.trending

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import analytics.dpToPx
import analytics.logEvent
import app.base.BaseFragment
import app.binding.MainScreenBinding
import app.dialogs.DeleteSheetDialog
import app.dialogs.ClearClickListener
import app.dialogs.DialogClickListener
import app.dialogs.FragmentClickListener
import app.dialogs.PurchaseClickListener
import app.listeners.ActionClickListener
import app.premium.actions.TabClickHandler
import com.google.android.material.button.MaterialButton
import com.master.timewarp.view.gallery.GalleryMediaFragment
import com.master.timewarp.view.gallery.GalleryViewModel
import com.master.timewarp.view.main.MainViewModel
import com.mycartooncharacter.princess.prince.R
import gallery.DeleteSelectedVideoAction
import listeners2.MultiClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendingFragment2 : BaseFragment<MainScreenBinding>() {
    val galleryViewModel by activityViewModels<GalleryViewModel>()
    val trendViewModel by activityViewModels<TrendStateViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Filled in onCreate before any observer runs. Index 0 is the trending page and index 1 the
     * gallery page, which the state observer relies on.
     */
    private val pages = ArrayList<Fragment>()
    /**
     * Mirrors whether the trending tab is shown, so the selection observer keeps More hidden there
     * even with nothing selected.
     */
    private var tabIsActive = true

    override fun getLayoutId2(): Int {
        return R.layout.fragment_top_trending_container
    }

    companion object {
        internal const val DEFAULT_TAB = 0
    }

    override fun setupViews() {

        binding.btTopTrend.setOnClickListener(
            TabClickHandler(this, 2)
        )
        binding.btGallery.setOnClickListener(
            ActionClickListener(this, 3)
        )
        binding.btMore.setOnClickListener(
            DialogClickListener(this, 3)
        )
        binding.popUpMoreContainer.setOnClickListener(
            PurchaseClickListener(this, 3)
        )
        binding.filterArea.setOnClickListener(
            FragmentClickListener(this, 2)
        )
        binding.toolbarArea.setOnClickListener(
            ClearClickListener(this, 3)
        )
        binding.btDelete.setOnClickListener(
            app.ui.ActionClickListener(this, 1)
        )
        binding.searchIcon.setOnClickListener(MultiClickListener(this, 3))


    }

    override fun setupListeners() {
        // LiveData delivers the current value once the view lifecycle starts, so a page is placed
        // in the container as soon as the view is ready, not only on later changes.
        trendViewModel.stateView.observe(viewLifecycleOwner) { state ->
            val isTrendingActive = state is ScreenState.Busy

            styleTabButton(binding.btTopTrend, isTrendingActive)
            styleTabButton(binding.btGallery, !isTrendingActive)

            // More shows on the gallery tab, but the selection observer hides it again while items
            // are selected.
            binding.btMore.visibility = if (isTrendingActive) View.GONE else View.VISIBLE

            tabIsActive = isTrendingActive


            // Replaces whatever page is in the container with the one for this state, reusing the
            // two instances created in onCreate.
            childFragmentManager.beginTransaction()
                .replace(
                    binding.fragmentContainer.id,
                    if (isTrendingActive) pages[0] else pages[1]

                )
                .commit()
        }

        // Hides More while items are selected or the trending tab is active, and shows Delete only
        // while something is selected. For example, the gallery tab with one selected item shows
        // Delete and hides More.
        galleryViewModel.selectionStateView.observe(viewLifecycleOwner) {
            binding.btMore.visibility =
                if (it.hasSelectedItem || tabIsActive) View.GONE else View.VISIBLE
            binding.btDelete.visibility =
                if (it.hasSelectedItem) View.VISIBLE else View.GONE
        }
    }

    /**
     * Selected tab gets a solid background, no stroke, white text and 8dp elevation. An unselected
     * tab is transparent with a 1dp stroke and no elevation.
     */
    private fun styleTabButton(mb: MaterialButton, selected: Boolean) {
        mb.isSelected = selected
        if (selected) {
            mb.setBackgroundColor(Color.parseColor("#F87C56"))
            mb.strokeWidth = 0.dpToPx
            mb.setTextColor(Color.WHITE)
            mb.elevation = 8.dpToPx.toFloat()
        } else {
            mb.setBackgroundColor(Color.TRANSPARENT)
            mb.strokeWidth = 1.dpToPx
            mb.setTextColor(Color.parseColor("#993F3939"))

            mb.elevation = 0f
        }

    }

    /**
     * Clearing before adding keeps exactly two pages even if onCreate runs again on this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pages.clear()
        pages.addAll(
            listOf(
                EditTextHolder(),
                GalleryMediaFragment()
            )
        )
    }


    /**
     * Delete-sheet listener bound to this fragment. Cancel does nothing.
     */
    class DeleteDialogListener(private val fragment: TrendingFragment2) :
        DeleteSheetDialog.Listener {

        /**
         * Logs an analytics event, then launches the deletion. The scope belongs to the
         * activity-scoped gallery view model, so the work is not cancelled when this fragment's
         * view is destroyed.
         */
        override fun onDelete() {
            logEvent("Gallery_Click_Escape")
            val viewModel = fragment.galleryViewModel
            // Runs the delete of the selected items in the gallery view model's scope
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                DeleteSelectedVideoAction(viewModel).execute()
            }
        }

        override fun onCancel() {

        }
    }

}
