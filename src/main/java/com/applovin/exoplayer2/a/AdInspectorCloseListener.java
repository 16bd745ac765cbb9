/*
 * Listener passed to the ad inspector. When the inspector closes, it obtains the AdManager
 * instance through getInstance, and kind is fixed once in the constructor.
 */
package com.applovin.exoplayer2.a;

import ads.manager.AdManager;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

/**
 * Ad inspector closed listener; kind is not read here.
 */
public final class AdInspectorCloseListener implements OnAdInspectorClosedListener {

    public final int kind;

    public AdInspectorCloseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorError e) {
        AdManager adManager = AdManager.getInstance();
    }
}
