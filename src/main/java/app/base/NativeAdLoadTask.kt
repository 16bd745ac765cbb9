/*
 * Loads a native ad into the holder's content container. It casts the root view's context to
 * Activity and passes the placement id, or an empty string when that is null.
 */
package app.base

import ads.AdsHelper
import android.app.Activity

fun loadNativeAd(holder: NativeAdsViewHolder) {
    AdsHelper.loadNativeAds(
        holder.binding.root.context as Activity,
        holder.binding.contentContainer,
        holder.placementId.orEmpty()
    )
}
