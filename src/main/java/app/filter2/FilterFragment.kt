/*
 * Backs the filter chooser: a fragment showing a vertical list of filter rows, and the holder for
 * each row. Both view models are activity-scoped, so the filter choice and the scan state are
 * shared with other screens of the same activity. Each value from publicFilterItems replaces the
 * list and redraws every row. The rows and the done and back buttons hand this fragment or the
 * holder to click-listener objects. onDoneClick clears temporary filter state, then passes
 * SetModeFirstAction to the scan state.
 */
package app.filter2

import analytics.ImageResource
import analytics.consumeValue
import analytics.loadImageDefault
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.binding.FilterListBinding
import app.binding.ImageTextBaseBinding
import app.scan.viewmodel.SetModeFirstAction
import app.ui.action.PreviewClickListener
import app.ui.action.ShareAppClickListener
import app.ui.action.ShareInstagramClickListener
import com.master.timewarp.view.scan.GPUViewModel
import com.mycartooncharacter.princess.prince.R

/** The camera's filter screen: the monthly styles, the selected one ticked; done keeps the choice. */
class FilterFragment : BaseFragment<FilterListBinding>() {
    val viewModel: FilterViewModel by activityViewModels()
    val scanViewModel: GPUViewModel by activityViewModels()
    /**
     * Starts empty, so the adapter reports zero rows until the first observed value arrives.
     */
    private var items: List<FilterItem> = emptyList()

    override fun getLayoutId2(): Int = R.layout.fragment_choose_filter

    override fun setupViews() {
        binding.rvFilter.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFilter.adapter = object : RecyclerView.Adapter<FilterItemHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterItemHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_item_filter_chooser, parent, false),
                FilterClickHandler(this@FilterFragment)
            )

            override fun onBindViewHolder(holder: FilterItemHolder, position: Int) = holder.bind(items[position])
        }
        binding.btDone.setOnClickListener(ShareAppClickListener(this, 2))
        binding.btBack.setOnClickListener(PreviewClickListener(this, 2))
    }

    override fun addObserver() {
        viewModel.publicFilterItems.observe(viewLifecycleOwner) {
            items = it
            // notifyDataSetChanged rebinds every row, so each tick mark follows its item's
            // selected flag without any diffing.
            binding.rvFilter.adapter?.notifyDataSetChanged()
        }
    }

    /** Back: the preview keeps the selected filter and the camera controls return. */
    fun onDoneClick() {
        ClearTempAction(viewModel).run()
        scanViewModel.scanState.consumeValue(SetModeFirstAction)
    }
}

/** A filter row; a tap hands its item to onSelected. */
class FilterItemHolder(val binding: ImageTextBaseBinding, val onSelected: (FilterItem) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * This is assigned in bind, so it must not be read before the first bind. Holders are
     * recycled, and each bind replaces it with the row now shown.
     */
    lateinit var item: FilterItem

    fun bind(filterItem: FilterItem) {
        item = filterItem
        binding.ivFilterThumb.loadImageDefault(ImageResource.UrlImage(filterItem.style.url))
        binding.tvFilterName.text = filterItem.style.name
        binding.ivTick.isVisible = filterItem.selected
        // The listener receives the holder rather than the item, so a tap acts on whichever item
        // is bound at that moment.
        binding.root.setOnClickListener(ShareInstagramClickListener(this, 2))
    }
}
