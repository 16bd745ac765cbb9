package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBaseBinding extends ViewDataBinding {

     /**
      * It is set in the static block, so it is not inlined into callers as a constant.
      */
     public static final int DEFAULT_VALUE;

     @NonNull
     public final ImageView firstImage;

     @NonNull
     public final ImageView secondImage;

     static {
          DEFAULT_VALUE = 0;
     }

     /**
      * The first image argument fills firstImage and the second fills secondImage.
      */
     public TwoImageBaseBinding(Object _bindingComponent, View _root, ImageView firstImage,
                                   ImageView secondImage) {
          super(_bindingComponent, _root, 0);
          this.firstImage = firstImage;
          this.secondImage = secondImage;
     }

}
