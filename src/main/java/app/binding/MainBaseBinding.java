/*
 * Holds the views of a screen with a tutorial ViewPager2, its dots indicator, three text views, a
 * divider and several FrameLayout containers, for a binding subclass to supply. No variables or
 * observable fields are registered; the class only stores references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class MainBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer3;
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final View dividerView;
    @NonNull
    public final FrameLayout iconFrame;
    @NonNull
    public final FrameLayout adContainer2;
    @NonNull
    public final ViewPager2 vpTutorial;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments do not follow the field order: three ad containers, the footer frame, title text,
     * divider view, icon frame, root layout, subtitle text, detail text, the pager and finally the
     * dots indicator; swapping two views of the same type still compiles but wires the wrong view.
     */
    public MainBaseBinding(Object obj, View view, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, TextView textView, View view2, FrameLayout frameLayout5, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, ViewPager2 viewPager2, DotsIndicator dotsIndicator2) {
        super(obj, view, 0);
        adContainer = frameLayout;
        adContainer2 = frameLayout2;
        adContainer3 = frameLayout3;
        footerFrame = frameLayout4;
        titleText = textView;
        dividerView = view2;
        iconFrame = frameLayout5;
        rootLayout = constraintLayout;
        subtitleText = textView2;
        detailText = textView3;
        vpTutorial = viewPager2;
        dotsIndicator = dotsIndicator2;
    }

}
