/*
 * Base binding for a filter item that holds an ImageView and the FrameLayout around it, both set
 * once in the constructor, and offers a static inflate that builds a binding from a layout
 * resource.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class FilterItemBaseBinding extends ViewDataBinding {

     public static final int DEFAULT_VALUE;

     @NonNull
     public final ImageView ivFilter;

     @NonNull
     public final FrameLayout filterContainer;

     static {
          DEFAULT_VALUE = 0;
     }

     public FilterItemBaseBinding(Object _bindingComponent, View _root, ImageView filterImage, FrameLayout filterContainer) {
          super(_bindingComponent, _root, 0);
          this.ivFilter = filterImage;
          this.filterContainer = filterContainer;
     }

     /**
      * Delegates to ViewDataBinding.inflateInternal with the default DataBindingComponent; the
      * layout is attached to root only when attachToRoot is true, and the result is the binding
      * the data binding library creates for that layout.
      */
     @NonNull
     public static FilterItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
          return ViewDataBinding.<FilterItemBaseBinding>inflateInternal(inflater, R.layout.layout_overlay_catoon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
     }
}
