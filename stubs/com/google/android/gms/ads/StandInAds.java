// Stand-in for the Google Mobile Ads SDK (AdMob): shared load/show behaviour of the stand-in ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers arrive later on the main thread, as the SDK's do (a load takes LOAD_MILLIS); a blank unit
 * id is an invalid request.
 */
public final class StandInAds {
    public static final long LOAD_MILLIS = 50;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {}

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postLoad(Runnable task) {
        MAIN.postDelayed(task, LOAD_MILLIS);
    }

    public static LoadAdError checkUnitId(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID.");
        }
        return null;
    }

    /** Loads a full-screen ad: the callback gets the blank ad, or the error for a bad unit id. */
    public static <T> void load(String adUnitId, AdLoadCallback<T> callback, T ad) {
        LoadAdError error = checkUnitId(adUnitId);
        postLoad(() -> {
            if (error != null) callback.onAdFailedToLoad(error);
            else callback.onAdLoaded(ad);
        });
    }
}
