/*
 * Ties a banner ad to a lifecycle owner for the lite callback type. Pause and resume are forwarded
 * to the ad, and destroy clears the callback reference, destroys the ad and empties the container.
 * The ad is looked up in bannerAdsRef at each event, so it can arrive later. A null element means
 * nothing is forwarded.
 */
package com.master.timewarp.ads

import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.ads.pro.base.BannerAds

import ads.BannerLoadCallbackLite

import java.lang.ref.SoftReference

import kotlin.jvm.internal.Ref

class BannerLiteLifecycleObserver(
    private val bannerAdsRef: Ref.ObjectRef<BannerAds<*>?>,
    private val viewRef: SoftReference<BannerLoadCallbackLite>,
    private val layout: FrameLayout
): DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        viewRef.clear()
        bannerAdsRef.element?.destroyAds()
        try {
            // Any exception from emptying the container is printed and swallowed, so destruction
            // finishes.
            layout.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        bannerAdsRef.element?.pauseAds()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        bannerAdsRef.element?.resumeAds()
    }
}
