/*
 * Base binding for a view with two images, ivFaceDown and ivFaceUp, plus a static inflate that
 * builds the binding for a layout resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class TwoImageBaseBinding extends ViewDataBinding {

     public static final int DEFAULT_VALUE;

     @NonNull
     public final ImageView ivFaceDown;

     @NonNull
     public final ImageView ivFaceUp;

     static {
          DEFAULT_VALUE = 0;
     }

     /**
      * The first image argument fills ivFaceDown and the second fills ivFaceUp.
      */
     public TwoImageBaseBinding(Object _bindingComponent, View _root, ImageView firstImage,
                                   ImageView secondImage) {
          super(_bindingComponent, _root, 0);
          this.ivFaceDown = firstImage;
          this.ivFaceUp = secondImage;
     }

     /**
      * Passes the default DataBindingComponent to inflateInternal, which inflates the layout into
      * root, attaching it only when attachToRoot is true, and returns the binding for that layout;
      * the type argument asserts that this binding is a TwoImageBaseBinding.
      */
     @NonNull
     public static TwoImageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
          return ViewDataBinding.<TwoImageBaseBinding>inflateInternal(inflater, R.layout.widget_spin_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
     }
}
