package com.master.timewarp.view.gallery

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.binding.GalleryEmptyBinding
import com.master.timewarp.view.main.MainViewModel
import com.mycartooncharacter.princess.prince.R
import gallery.GalleryAdapter

/**
 * The gallery page of TrendingFragment2: the saved results, with the empty state when there are
 * none. A tap opens a result (or toggles it in selection mode); a long press starts selection.
 */
class GalleryMediaFragment : BaseFragment<GalleryEmptyBinding>() {
    val mainViewModel by activityViewModels<MainViewModel>()
    private val galleryViewModel by activityViewModels<GalleryViewModel>()
    private lateinit var adapter: GalleryAdapter

    override fun getLayoutId2(): Int = R.layout.fragment_gallery_media

    override fun setupViews() {
        adapter = GalleryAdapter(
            requireContext(),
            onClick = { galleryViewModel.toggleVideoSelection(it) },
            onLongClick = {
                galleryViewModel.selectionMode.value = true
                galleryViewModel.toggleVideoSelection(it)
            },
            onSelectedClick = { galleryViewModel.toggleVideoSelection(it) }
        )
        binding.rvGallery.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvGallery.adapter = adapter
    }

    override fun addObserver() {
        galleryViewModel.videoItems.observe(viewLifecycleOwner) {
            // Null until the saved results are first read.
            if (it != null) {
                adapter.submitList(it)
                binding.llEmpty.isVisible = it.isEmpty()
            }
        }
        galleryViewModel.eventsView.observe(viewLifecycleOwner) {
            it?.claimAndRun(null, GalleryVideoSelector(this))
        }
    }
}
