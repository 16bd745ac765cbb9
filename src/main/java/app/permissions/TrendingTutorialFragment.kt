/*
 * Tutorial screen built on BaseFragment's binding of fragment_trending_tutorial. setupAdsView runs
 * one animation over the hand and arrow images, built from the two animator-factory objects below.
 * setupViews makes a tap anywhere on the root go to an ActionClickHandler created with this
 * fragment and 2. No durations are set, so each ObjectAnimator keeps the platform default.
 */
package app.permissions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import analytics.dpToPx
import app.base.BaseFragment
import app.binding.ArrowHandBaseBinding
import app.premium.actions.ActionClickHandler
import com.mycartooncharacter.princess.prince.R

class TrendingTutorialFragment : BaseFragment<ArrowHandBaseBinding>() {


    override fun getLayoutId2(): Int = R.layout.fragment_trending_tutorial

    override fun setupAdsView() {
        // Deferred until the hand image has been laid out: the hand swings up into place while the
        // arrow fades in.
        binding.handImage.post {
            AnimatorSet().apply {
                // The + joins the two lists, so four animators start at once, and both views slide
                // up from 100dp below their laid-out position.
                playTogether(RotateSlideAnimations(binding.handImage) + FadeSlideAnimations(binding.arrowImage))
                start()
            }
        }
    }

    override fun setupViews() {
        binding.root.setOnClickListener(ActionClickHandler(this, 2))
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }

    /**
     * A function object that returns a fade from transparent to opaque and an upward slide for any
     * view.
     */
    private object FadeSlideAnimations : (View) -> List<ObjectAnimator> {
        override fun invoke(view: View): List<ObjectAnimator> {
            return listOf(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 100.dpToPx.toFloat(), 0f)
            )
        }
    }

    /**
     * Swings the view from -30 degrees back to upright while it slides up by the same 100dp as the
     * arrow.
     */
    private object RotateSlideAnimations : (View) -> List<ObjectAnimator> {
        override fun invoke(view: View): List<ObjectAnimator> {
            return listOf(
                ObjectAnimator.ofFloat(view, View.ROTATION, -30f, 0f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 100.dpToPx.toFloat(), 0f)
            )
        }
    }

}
