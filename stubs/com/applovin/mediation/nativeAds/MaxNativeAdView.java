// Stand-in for the AppLovin MAX SDK: a native ad view built from a layout and its binder.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        View main = binder.mainView;
        if (main.getParent() instanceof ViewGroup) ((ViewGroup) main.getParent()).removeView(main);
        addView(main);
    }

    public TextView getTitleTextView() { return findViewById(binder.titleTextViewId); }
    public TextView getBodyTextView() { return findViewById(binder.bodyTextViewId); }
    public TextView getAdvertiserTextView() { return findViewById(binder.advertiserTextViewId); }
    public ImageView getIconImageView() { return findViewById(binder.iconImageViewId); }
    public ViewGroup getMediaContentViewGroup() { return findViewById(binder.mediaContentViewGroupId); }
    public ViewGroup getOptionsContentViewGroup() { return findViewById(binder.optionsContentViewGroupId); }
    public Button getCallToActionButton() { return findViewById(binder.callToActionButtonId); }
}
