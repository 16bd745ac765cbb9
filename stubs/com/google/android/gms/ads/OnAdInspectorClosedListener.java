// Stand-in for the Google Mobile Ads SDK (AdMob): ad inspector closed listener.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
