/*
 * Base binding with no view fields; it only forwards the component and root to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LottieTextBaseBinding extends ViewDataBinding {


     public LottieTextBaseBinding(Object _bindingComponent, View _root) {
          super(_bindingComponent, _root, 0);
     }
}
