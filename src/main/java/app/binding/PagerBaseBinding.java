/*
 * Base binding for a pager screen with a ViewPager2 and a FrameLayout for banner ads, both held in
 * final fields and assigned once; no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBaseBinding extends ViewDataBinding {

     @NonNull
     public final FrameLayout bannerAds;
     @NonNull
     public final ViewPager2 rootPager;


     public PagerBaseBinding(Object _bindingComponent, View _root, FrameLayout bannerAds,
                                    ViewPager2 rootPager) {
          super(_bindingComponent, _root, 0);
          this.bannerAds = bannerAds;
          this.rootPager = rootPager;
     }
}
