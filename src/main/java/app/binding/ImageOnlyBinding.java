package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
  /**
   * The observable field count for the base constructor. It is zero because none are tracked.
   */
  public static final int NO_VALUE = 0;

  @NonNull
  public final ImageView image;

  public ImageOnlyBinding(Object _bindingComponent, View _root, ImageView image) {
    super(_bindingComponent, _root, NO_VALUE);
    this.image = image;
  }
}
