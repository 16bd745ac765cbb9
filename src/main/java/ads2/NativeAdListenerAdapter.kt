/*
 * Fills a NativeAdsLoader's NativeAdView from a freshly loaded native ad. It attaches a paid-event
 * listener, assigns each asset slot of the loader's view to a child of its inflated layout, and
 * copies each asset into its slot, hiding slots whose asset is null. Only then does it hand the ad
 * to the view. All view access goes through the loader's nullable ads field, so a loader whose
 * view has been cleared gets no updates.
 */
package ads2

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.util.Log

import androidx.camera.lifecycle.ConfigFetchHandler
import app.util.toTitleCase

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.mycartooncharacter.princess.prince.R

/**
 * Native-ad listener of a NativeAdsLoader. `callback` is cast to NativeAdsLoader, so a mismatched
 * object throws ClassCastException.
 */
class NativeAdListenerAdapter(
    val callback: Any?,
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ads: NativeAd) {
        val callback = this.callback as NativeAdsLoader
        Log.d("AdsManager", "${callback.tag}: Adapter class name: ${ads.responseInfo?.mediationAdapterClassName}")

        // The listener is built from the loader and the constant 1, and is attached before any
        // view work, so it is set even when every later step is skipped.
        ads.setOnPaidEventListener(ConfigFetchHandler(callback, 1))

        // The media view must come from the layout inside the NativeAdView; assigning it tells the
        // view where the SDK renders the ad's main image or video.
        val mediaView = callback.ads?.findViewById<MediaView>(R.id.ad_media)
        callback.ads?.mediaView = mediaView

        callback.ads?.apply {
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)
            advertiserView = findViewById(R.id.ad_advertiser)
            // This id is resolved by name at runtime instead of through R; getIdentifier returns 0
            // when the package has no id named ad_rating.
            starRatingView = findViewById(resources.getIdentifier("ad_rating", "id", context.packageName))
        }

        // Each asset is set in its own try block, so a slot that is missing or of an unexpected
        // view type only skips that asset, and the rest are still filled.
        try {
            ((callback.ads?.headlineView) as TextView).text = ads.headline
        } catch (e: Exception) {
        }

        try {
            if (ads.body == null) {
                callback.ads?.bodyView?.visibility = View.INVISIBLE
            } else {
                callback.ads?.bodyView?.visibility = View.VISIBLE
                ((callback.ads?.bodyView) as TextView).text = ads.body
            }
        } catch (e: Exception) {
        }

        try {
            if (ads.callToAction == null) {
                callback.ads?.callToActionView?.visibility = View.INVISIBLE
            } else {
                callback.ads?.callToActionView?.visibility = View.VISIBLE
                (callback.ads?.callToActionView as Button).apply {
                    // Only the text before the first comma is shown: for "install now,free" the
                    // button gets toTitleCase of "install now", and a value with no comma is used
                    // whole.
                    text = ads.callToAction!!.split(",").toTypedArray()[0].toTitleCase()
                }
            }
        } catch (e: Exception) {
        }

        try {
            if (ads.icon == null) {
                callback.ads?.iconView?.visibility = View.INVISIBLE
            } else {
                callback.ads?.iconView?.visibility = View.VISIBLE
                ((callback.ads?.iconView) as ImageView).setImageDrawable(ads.icon?.drawable)
            }
        } catch (e: Exception) {
        }

        try {
            if (ads.price == null) {
                callback.ads?.priceView?.visibility = View.INVISIBLE
            } else {
                callback.ads?.priceView?.visibility = View.VISIBLE
                ((callback.ads?.priceView) as TextView).text = ads.price
            }
        } catch (e: Exception) {
        }

        try {
            if (ads.store == null) {
                callback.ads?.storeView?.visibility = View.INVISIBLE
            } else {
                callback.ads?.storeView?.visibility = View.VISIBLE
                ((callback.ads?.storeView) as TextView).text = ads.store
            }
        } catch (e: Exception) {
        }

        try {
            if (ads.starRating == null) {
                callback.ads?.starRatingView?.visibility = View.INVISIBLE
            } else {
                callback.ads?.starRatingView?.visibility = View.VISIBLE
                callback.ads?.starRatingView?.apply { (this as RatingBar).rating = ads.starRating!!.toFloat() }
            }
        } catch (e: Exception) {
        }

        try {
            if (ads.advertiser == null) {
                callback.ads?.advertiserView?.visibility = View.INVISIBLE
            } else {
                callback.ads?.advertiserView?.visibility = View.VISIBLE
                ((callback.ads?.advertiserView) as TextView).text = ads.advertiser
            }
        } catch (e: Exception) {
        }

        // setNativeAd runs last, after every slot is assigned and filled, so the ad is bound to a
        // view whose assets are in place; once the loader's view has been destroyed, binding is
        // skipped.
        if (null != callback.ads) {
            callback.ads?.setNativeAd(ads)
        }
    }

}
