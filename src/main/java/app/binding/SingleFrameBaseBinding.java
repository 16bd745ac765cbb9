/*
 * Stores one FrameLayout, exposed as adContainer, that is passed to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  public SingleFrameBaseBinding(Object _bindingComponent, View _root,
      FrameLayout container) {
    super(_bindingComponent, _root, 0);
    // The frame is stored as given in the non-null field.
    this.adContainer = container;
  }
}
