package app.onboarding

import app.base.BaseFragment
import app.binding.ThumbnailBinding
import com.mycartooncharacter.princess.prince.R

class TutorialDetailFragment : BaseFragment<ThumbnailBinding>() {

    /**
     * Set by the pager adapter before attachment; otherwise stays 0.
     */
    var imageResId = defaultIndex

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
