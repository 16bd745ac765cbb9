package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Keeps two final view references. The 0 passed to super means no observable fields are tracked.
   */
  public ProgressBaseBinding(Object _bindingComponent, View _root,
      ImageView imageView, CircularProgressIndicator progressIndicator) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
  }
}
