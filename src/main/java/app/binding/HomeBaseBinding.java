/*
 * Abstract binding base that holds thirteen views of a home screen: two FrameLayouts, three Flow
 * helpers, a title and two label TextViews, two ImageViews, a Lottie animation view, a fragment
 * container and the root ConstraintLayout. A subclass passes them in constructor order, and each
 * is stored once in a final field. The 0 sent to ViewDataBinding means no observable fields are
 * tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HomeBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Flow flowTop;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Flow flowMiddle;

  @NonNull
  public final Flow flowBottom;

  /**
   * Filled from the constructor parameter animationView, not from a parameter with the same name.
   */
  @NonNull
  public final LottieAnimationView btTutorial;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  public HomeBaseBinding(Object _bindingComponent, View _root,
      FrameLayout container, Flow flowTop, TextView titleText, Flow flowMiddle, Flow flowBottom,
      LottieAnimationView animationView, FragmentContainerView fragmentContainer,
      ImageView imageFirst, ImageView imageSecond, FrameLayout overlay,
      ConstraintLayout rootLayout, TextView labelFirst, TextView labelSecond) {
    // Arguments are positional: swapping two of the same type, such as imageFirst and imageSecond
    // or two of the Flows, still compiles but binds the wrong views.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.flowTop = flowTop;
    this.titleText = titleText;
    this.flowMiddle = flowMiddle;
    this.flowBottom = flowBottom;
    this.btTutorial = animationView;
    this.fragmentContainer = fragmentContainer;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.overlay = overlay;
    this.rootLayout = rootLayout;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }
}
