// Stand-in for the Google Mobile Ads SDK (AdMob): native ad options.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
}
