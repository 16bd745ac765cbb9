/*
 * Holds a container FrameLayout and an image view supplied by a subclass constructor; the 0 passed
 * to the base means no observed fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView image;

  public FrameImageBinding(Object _bindingComponent, View _root, FrameLayout container,
      AppCompatImageView image) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.image = image;
  }
}
