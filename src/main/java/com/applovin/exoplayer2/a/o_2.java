package com.applovin.exoplayer2.a;

import ads.manager.AdManager;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;

/**
 * Ad inspector closed listener; c is not read here.
 */
public final class o_2 implements OnAdInspectorClosedListener {

    public final int c;

    public o_2(int kind) {
        this.c = kind;
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorError e) {
        AdManager adManager = AdManager.getInstance();
    }
}
