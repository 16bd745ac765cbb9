// Stand-in for the Google Mobile Ads SDK (AdMob): initialization status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
