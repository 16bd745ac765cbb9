/*
 * Stores the recording-sign ImageView and a CircularProgressIndicator for a progress layout whose
 * views the subclass finds and passes in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecordingSign;

  @NonNull
  public final CircularProgressIndicator trackProgressIndicator;

  public ProgressBaseBinding(Object _bindingComponent, View _root,
      ImageView imageView, CircularProgressIndicator progressIndicator) {
    super(_bindingComponent, _root, 0);
    // imageView becomes ivRecordingSign and progressIndicator becomes trackProgressIndicator,
    // following the argument order.
    this.ivRecordingSign = imageView;
    this.trackProgressIndicator = progressIndicator;
  }
}
