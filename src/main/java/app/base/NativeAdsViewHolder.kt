/*
 * View holder for a native-ad frame binding; placementId is declared null and is read by
 * loadNativeAd.
 */
package app.base

import app.binding.FrameBinding

class NativeAdsViewHolder(viewBinding: FrameBinding) :
    BaseViewHolder<FrameBinding>(viewBinding) {
    val placementId: String? = null
}
