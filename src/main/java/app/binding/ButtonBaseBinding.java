/*
 * Abstract binding base that keeps one MaterialButton, handed in by a subclass such as
 * SingleButtonBinding, and watches no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument and never reassigned.
   */
  @NonNull
  public final MaterialButton actionButton;

  public ButtonBaseBinding(Object _bindingComponent, View _root,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }
}
