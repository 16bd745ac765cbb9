// Stand-in for the Google Mobile Ads SDK (AdMob): the AdMob adapter, named for its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
