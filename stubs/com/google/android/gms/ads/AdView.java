// Stand-in for the Google Mobile Ads SDK (AdMob): banner view; a loaded banner is a blank view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Loads answer later on the main thread; the impression counts once the loaded banner is on screen. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean loaded;
    private boolean impressed;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError error = StandInAds.checkUnitId(adUnitId);
        if (error == null && adSize == null) error = new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "The ad size must be set before loadAd is called.");
        LoadAdError result = error;
        StandInAds.postLoad(() -> {
            if (destroyed || adListener == null) return;
            if (result != null) {
                adListener.onAdFailedToLoad(result);
                return;
            }
            loaded = true;
            adListener.onAdLoaded();
            impress();
        });
    }

    private void impress() {
        if (loaded && !impressed && isAttachedToWindow() && adListener != null) {
            impressed = true;
            adListener.onAdImpression();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impress();
    }

    /**
     * These are empty here, while the real banner pauses and resumes its refreshing and other ad
     * work.
     */
    public void pause() {}

    public void resume() {}

    /**
     * Here this only stops pending load callbacks; the real destroy also frees the banner's
     * resources.
     */
    public void destroy() {
        destroyed = true;
    }
}
