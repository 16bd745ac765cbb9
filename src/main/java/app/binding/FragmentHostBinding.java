/*
 * Abstract binding base that keeps a FrameLayout and a FragmentContainerView supplied by a
 * subclass, with zero observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentHostBinding(Object _bindingComponent, View _root,
      FrameLayout container, FragmentContainerView fragmentContainer) {
    // The third argument is the count of observable fields; 0 means none are watched.
    super(_bindingComponent, _root, 0);
    // Both fields are assigned once here, in parameter order.
    this.container = container;
    this.fragmentContainer = fragmentContainer;
  }
}
