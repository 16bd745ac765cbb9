/*
 * Three-page onboarding tutorial: a ViewPager2 of image pages with a dots indicator and one ad
 * container per page. Each page selection rewrites the title label, subtitle and detail text and
 * shows only that page's ad container. setupAdsView attaches the adapter, callback and ads, while
 * back presses are swallowed for as long as the view lives.
 */
package app.onboarding

import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ads.AdPlaceholderManager
import app.base.BaseFragment
import app.binding.MainBaseBinding
import com.mycartooncharacter.princess.prince.R
import ui.clicks.ActionClickListener

class TutorialFragment : BaseFragment<MainBaseBinding>() {

    override fun getLayoutId2(): Int = R.layout.fragment_tutorial

    private val pageChangeCallback = object :ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            binding.titleText.text = getString(
                when (position < pagerAdapter.itemCount - 1) {
                    true -> R.string.next
                    else -> R.string.begin
                }
            )

            // Position 2 and anything beyond fall to the last branch.
            when (position) {
                0 -> {
                    binding.subtitleText.text =
                        getString(R.string.find_out_which_cartoon_character_your_lover_looks_like)
                    binding.detailText.text =
                        getString(R.string.cool_features_bella_ariel_elsa_or_who)
                }

                1 -> {
                    binding.subtitleText.text = getString(R.string.diverse_range_of_tones)
                    binding.detailText.text = getString(R.string.diverse_and_unique_sound)
                }

                else -> {
                    binding.subtitleText.text = getString(R.string.share_video_to_social_medias)
                    binding.detailText.text =
                        getString(R.string.easily_share_interesting_videos_on_all_social)
                }
            }

            // For positions 0 to 2 exactly one container is visible, matching the ads placed at
            // those indices below.
            binding.adContainer.isVisible = position == 0
            binding.adContainer2.isVisible = position == 1
            binding.adContainer3.isVisible = position == 2
        }
    }

    override fun setupViews() {
        binding.titleText.setOnClickListener(ActionClickListener(this, 1))
        // Tied to viewLifecycleOwner, so the interception ends when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner
        ) {
            // Do nothing to block back press
        }
    }

    override fun setupAdsView() {
        binding.vpTutorial.apply {
            adapter = TutorialPagerAdapter(
                fm = childFragmentManager,
                lifecycle = lifecycle,
            )
            // Removing first keeps a repeated call from registering the same callback twice and
            // firing it twice per change.
            unregisterOnPageChangeCallback(pageChangeCallback)
            registerOnPageChangeCallback(pageChangeCallback)
        }
        binding.dotsIndicator.attachTo(binding.vpTutorial)
        AdPlaceholderManager.showAdAt(0, binding.adContainer)
        AdPlaceholderManager.showAdAt(1, binding.adContainer2)
        AdPlaceholderManager.showAdAt(2, binding.adContainer3)
    }

    val pagerAdapter by lazy {
        TutorialPagerAdapter(
            fm = childFragmentManager,
            lifecycle = lifecycle,
        )
    }

    class TutorialPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        /**
         * List order is page order; its three entries line up with the three text branches and ad
         * containers.
         */
        private val imageResIds =
            listOf(
                R.drawable.img_onboarding_1,
                R.drawable.img_onboarding_5,
                R.drawable.img_onboarding_3
            )

        override fun getItemCount(): Int {
            return imageResIds.size
        }

        override fun createFragment(position: Int): Fragment {
            return TutorialDetailFragment().apply {
                // The setter stores the id in the fragment arguments, so a state-restored page
                // keeps its image.
                imageResId = imageResIds[position]
            }
        }
    }
}
