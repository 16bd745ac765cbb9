// Stand-in for the AppLovin MAX SDK: native ad assets; the stand-in's native ad is blank.
package com.applovin.mediation.nativeAds;

import android.net.Uri;
import android.view.View;

public class MaxNativeAd {
    public String getTitle() { return null; }
    public String getBody() { return null; }
    public String getAdvertiser() { return null; }
    public MaxNativeAdImage getIcon() { return null; }
    public View getMediaView() { return null; }
    public View getOptionsView() { return null; }
    public String getCallToAction() { return null; }

    public static class MaxNativeAdImage {
        private final Uri uri;

        public MaxNativeAdImage(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
