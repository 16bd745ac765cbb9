/*
 * Shows one scan tutorial step. It reads image ids and a step index from its arguments, then shows
 * the description image and step label at once. The content image loads through loadImage only
 * after the root view's posted callback.
 */
package tutorial.scan

import app.base.BaseFragment
import app.binding.TutorialStepBaseBinding
import analytics.ImageResource
import analytics.loadImage
import com.bumptech.glide.RequestBuilder
import com.mycartooncharacter.princess.prince.R

class ScanTutorialDetailFragment : BaseFragment<TutorialStepBaseBinding>() {

    var resourceId = 0
    var tutorialResourceId = 0
    var step = 1
    var descriptionResId = 0

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Asks Glide for a half-size thumbnail while the full image loads.
     */
    object ThumbnailAlphaSetter : (RequestBuilder<*>) -> Unit {
        override fun invoke(builder: RequestBuilder<*>) {
            builder.thumbnail(0.5f)
        }
    }

    override fun getLayoutId2(): Int = R.layout.fragment_scan_tutorial_detail

    override fun setupAdsView() {
        binding.rootLayout.clipChildren = false
        binding.rootLayout.clipToPadding = false

        // getInt returns 0 for an absent key, so a missing argument becomes id 0.
        resourceId = requireArguments().getInt("resource")
        tutorialResourceId = requireArguments().getInt("tutorial_resource")
        step = requireArguments().getInt("step")
        descriptionResId = requireArguments().getInt("des")

        binding.root.post { setUp() }

        binding.tutorialDetailImage.setImageResource(descriptionResId)
        // step is zero-based: argument 0 shows "Step 1 of 4".
        binding.stepText.text = "Step ${(step + 1)} of ${4}"
    }

    override fun setupViews() {
    }

    // Runs once the root view has been laid out
    private fun setUp() {
        binding.contentImage.loadImage(ImageResource.ResourceImage(tutorialResourceId), ThumbnailAlphaSetter)
    }
}
