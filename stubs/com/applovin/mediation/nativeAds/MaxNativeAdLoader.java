// Stand-in for the AppLovin MAX SDK: native ad loader; fills the given view with a blank ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                return;
            }
            listener.onNativeAdLoaded(view, new MaxAd(adUnitId, MaxAdFormat.NATIVE, new MaxNativeAd()));
        }, com.applovin.mediation.ads.MaxFullscreenAd.LOAD_MILLIS);
    }

    /** Drops the listeners; a pending load then reports nothing. */
    public void destroy() {
        listener = null;
        revenueListener = null;
    }

    /** A blank stand-in ad holds nothing to free. */
    public void destroy(MaxAd ad) {}
}
