/*
 * Abstract binding base for a layout with a ConstraintLayout root and a FrameLayout, which
 * HomeBinding fills from its fragment_container slot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FrameContainerBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    // The parameter named frameLayout becomes fragmentContainer; callers must pass it before
    // rootLayout.
    this.fragmentContainer = frameLayout;
    this.rootLayout = rootLayout;
  }
}
