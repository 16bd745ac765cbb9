/*
 * Runs one of several actions, chosen by an integer type, on a target cast to the class that type
 * expects. Type 0 loads ads, and types 1, 3, 4 and 5 pass the target to a static helper. Type 2
 * starts an animation and schedules a follow-up task, and type 6 resumes a paused emoji overlay.
 * Every other type fills in a scan tutorial screen. A target that does not match its type's cast
 * makes run throw ClassCastException.
 */
package ads2

import analytics.ImageResource
import analytics.dpToPx
import analytics.loadImage
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.appsflyer.internal.AFd1fSDK
import com.inmobi.media.d6_2
import com.inmobi.media.w5_2
import com.master.timewarp.camera.base.PausedOverlayEmojiBehavior
import com.master.timewarp.camera.filter.OverlayFilter
import listeners.ViewAnimationHolder
import tutorial.scan.ScanTutorialDetailFragment

class DispatchRunnable(
    val target: Any,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as HomeSideEffectHandler).loadAds()
            1 -> AFd1fSDK.c(target as AFd1fSDK)
            2 -> (target as ViewAnimationHolder).let {
                it.animator.start()
                // The follow-up task runs on the holder's own handler 2000 ms after the animator
                // is started.
                it.handler.postDelayed(it.delayedTask, 2000L)
            }
            3 -> com.inmobi.ads.controllers.a_2.f.a(target as com.inmobi.ads.controllers.a_2)
            4 -> d6_2.b(target as d6_2)
            5 -> w5_2.a(target as w5_2)
            6 -> {
                val v = target as OverlayFilter
                val callback = v.overlayCallback
                // Only a PausedOverlayEmojiBehavior overlay is resumed; any other overlay is left
                // untouched.
                if (callback.overlay is PausedOverlayEmojiBehavior) {
                    (callback.overlay as PausedOverlayEmojiBehavior).resume()
                }
            }
            else -> (target as ScanTutorialDetailFragment).run {
                // Only step 1 resizes the detail image, to 117 dp tall; other steps keep the
                // layout's height.
                when (step) {
                    1 -> {
                        val layoutParams = binding.ivTutorialDetail.layoutParams as ViewGroup.LayoutParams
                        layoutParams.height = 117.dpToPx()
                        // The params are assigned back so that the view picks up the changed
                        // height.
                        binding.ivTutorialDetail.layoutParams = layoutParams
                    }
                }
                binding.ivContentTutorial.loadImage(
                    ImageResource.ResourceImage(resourceId),
                    ScanTutorialDetailFragment.ContentImageSetup.DEFAULT
                )
                binding.tutorialAnimation.setAnimation(tutorialResourceId)
                // Records the play action and starts the animation drawable
                binding.tutorialAnimation.m.add(LottieAnimationView.b_2.PLAY_OPTION)
                binding.tutorialAnimation.g_3.i()
            }
        }
    }
}
