/*
 * Base binding for one tutorial step: a ConstraintLayout root, a content image, a Lottie
 * animation, a detail image and a step text. The subclass passes all of them in, and they are kept
 * in final fields. No observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class TutorialStepBaseBinding extends ViewDataBinding {

     @NonNull
     public final ConstraintLayout rootLayout;
     @NonNull
     public final ImageView contentImage;
     @NonNull
     public final LottieAnimationView tutorialAnimation;
     @NonNull
     public final ImageView tutorialDetailImage;
     @NonNull
     public final TextView stepText;


     /**
      * Parameters run rootLayout, contentImage, tutorialAnimation, tutorialDetailImage, stepText;
      * the two ImageView parameters can be swapped without a compile error.
      */
     public TutorialStepBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                                               ImageView contentImage, LottieAnimationView tutorialAnimation,
                                               ImageView tutorialDetailImage, TextView stepText) {
          super(_bindingComponent, _root, 0);
          this.rootLayout = rootLayout;
          this.contentImage = contentImage;
          this.tutorialAnimation = tutorialAnimation;
          this.tutorialDetailImage = tutorialDetailImage;
          this.stepText = stepText;
     }
}
