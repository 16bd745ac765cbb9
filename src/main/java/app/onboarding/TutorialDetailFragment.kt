package app.onboarding

import androidx.core.os.bundleOf
import app.base.BaseFragment
import app.binding.ThumbnailBinding
import com.mycartooncharacter.princess.prince.R

class TutorialDetailFragment : BaseFragment<ThumbnailBinding>() {

    /**
     * Set by the pager adapter before attachment, and kept in the arguments so a restored page has
     * it; otherwise 0.
     */
    var imageResId: Int
        get() = arguments?.getInt("image_res_id", defaultIndex) ?: defaultIndex
        set(value) { arguments = bundleOf("image_res_id" to value) }

    companion object {

        private const val defaultIndex = 0
    }

    override fun getLayoutId2(): Int = R.layout.fragment_tutorial_detail

    override fun setupViews() {

    }

    override fun setupAdsView() {
        // Posted so it runs after the view is attached.
        binding.root.post { binding.thumbnailView.setImageResource(imageResId) }
    }
}
