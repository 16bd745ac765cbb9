/*
 * Base binding that keeps a ViewPager2 and a FrameLayout passed in by a subclass. The
 * constructor's container argument is stored as bannerAds.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bannerAds;

    @NonNull
    public final ViewPager2 pager;

    public PagerBinding(Object _bindingComponent, View _root, FrameLayout container,
        ViewPager2 pager) {
        super(_bindingComponent, _root, 0);
        this.bannerAds = container;
        this.pager = pager;
    }
}
