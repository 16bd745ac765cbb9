// Stand-in for the AppLovin MAX SDK: shared behaviour of the full-screen stand-in ads.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * Loads answer later on the main thread (after LOAD_MILLIS) with a blank ad; a shown ad is used up
 * until the next load.
 */
public abstract class MaxFullscreenAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final long LOAD_MILLIS = 50;

    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    MaxFullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        MAIN.postDelayed(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                return;
            }
            loaded = new MaxAd(adUnitId, format, null);
            listener.onAdLoaded(loaded);
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd() {
        MaxAd ad = loaded;
        loaded = null;
        MAIN.post(() -> {
            if (listener == null) return;
            if (ad == null) {
                listener.onAdDisplayFailed(new MaxAd(adUnitId, format, null), new MaxError(-23, "Attempting to show ad that is not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            onDisplayed(listener, ad);
            listener.onAdHidden(ad);
        });
    }

    /** Drops the listeners and the loaded ad; a pending load then reports nothing. */
    public void destroy() {
        listener = null;
        revenueListener = null;
        loaded = null;
    }

    /** Runs between displayed and hidden; the rewarded ad grants its reward here. */
    void onDisplayed(MaxAdListener listener, MaxAd ad) {}
}
