/*
 * Shows a full-screen native ad for the placement named by the "position" argument, with an image
 * that closes the screen. The ad is loaded on every resume and destroyed on every pause, so it is
 * rebuilt each time the fragment returns to the foreground.
 */
package viewactions

import app.base.BaseFragment
import app.binding.FrameImageBinding
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.mycartooncharacter.princess.prince.R
import com.brinedor.ads.AdsUtils

class NativeFullscreenFragment : BaseFragment<FrameImageBinding>() {

    override fun getLayoutId2() =
        R.layout.fragment_native_fullscreen
    var position: String = ""
    var nativeAds: NativeAds<*>? = null

    override fun setupAdsView() {
        // Keeps "" when the argument is absent; requireArguments throws if the fragment has no
        // arguments at all.
        position = requireArguments().getString("position", position)
    }

    override fun onResume() {
        super.onResume()
        nativeAds = AdsUtils.loadNativeAds(
            requireActivity(), binding.container, position,
            object : LoadAdsCallback() {
                override fun onLoadSuccess() {
                    super.onLoadSuccess()
                    nativeAds?.showAds(binding.container)
                }
            }
        )
    }

    override fun onPause() {
        super.onPause()
        nativeAds?.destroyAds()
    }

    override fun setupViews() {
        // DEFAULT_INDEX is 0, so ViewClickHandler casts target to this class and triggers back
        // navigation on click.
        binding.image.setOnClickListener(
            ViewClickHandler(
                target = this,
                type = DEFAULT_INDEX
            )
        )
    }

    companion object {

        val DEFAULT_INDEX = 0
    }
}
