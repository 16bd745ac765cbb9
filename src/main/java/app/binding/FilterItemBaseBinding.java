package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterItemBaseBinding extends ViewDataBinding {

     /**
      * It is set in the static block, so it is not inlined into callers as a constant.
      */
     public static final int DEFAULT_VALUE;

     @NonNull
     public final ImageView filterImage;

     @NonNull
     public final FrameLayout filterContainer;

     static {
          DEFAULT_VALUE = 0;
     }

     /**
      * The image comes first and its container second. Subclasses must keep this order.
      */
     public FilterItemBaseBinding(Object _bindingComponent, View _root, ImageView filterImage, FrameLayout filterContainer) {
          super(_bindingComponent, _root, 0);
          this.filterImage = filterImage;
          this.filterContainer = filterContainer;
     }
}
