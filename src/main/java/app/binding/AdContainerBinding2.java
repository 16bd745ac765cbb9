/*
 * Base binding that keeps two FrameLayouts, bannerAds and container, which a subclass such as
 * BannerAdBinding maps from the layout and passes in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdContainerBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout bannerAds;

    @NonNull
    public final FrameLayout container;

    public AdContainerBinding2(Object _bindingComponent, View _root, FrameLayout bannerAds,
        FrameLayout container) {
        // The 0 tells ViewDataBinding there are no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.bannerAds = bannerAds;
        this.container = container;
    }
}
