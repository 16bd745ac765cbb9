/*
 * Base binding for a tutorial screen: a ViewPager2 of steps with a dots indicator, a next-button
 * text, a content frame and four ad FrameLayouts. The subclass supplies all eight views, and they
 * stay fixed in final fields. No observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class TutorialBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final FrameLayout adContainer1;
    @NonNull
    public final FrameLayout adContainer2;
    @NonNull
    public final FrameLayout adContainer3;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ViewPager2 vpTutorial;
    @NonNull
    public final DotsIndicator wormDotIndicator;

    /**
     * Four FrameLayout parameters come first and a fifth follows nextButton, so arguments of the
     * same type can be swapped without a compile error; adContainerOne to adContainerThree fill
     * adContainer1 to adContainer3 in order.
     */
    public TutorialBaseBinding(Object _bindingComponent, View _root,
                                  FrameLayout adContainer, FrameLayout adContainerOne,
                                  FrameLayout adContainerTwo, FrameLayout adContainerThree,
                                  TextView nextButton, FrameLayout contentFrame, ViewPager2 tutorialPager,
                                  DotsIndicator wormDotIndicator) {
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.adContainer1 = adContainerOne;
        this.adContainer2 = adContainerTwo;
        this.adContainer3 = adContainerThree;
        this.nextButton = nextButton;
        this.contentFrame = contentFrame;
        this.vpTutorial = tutorialPager;
        this.wormDotIndicator = wormDotIndicator;
    }

}
