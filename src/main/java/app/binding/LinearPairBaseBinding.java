/*
 * Holds two LinearLayoutCompat views for a layout with a pair of buttons; subclasses find the
 * views and decide which goes into each field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearPairBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btDiscard;

  @NonNull
  public final LinearLayoutCompat btSave;

  public LinearPairBaseBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat leftLayout, LinearLayoutCompat rightLayout) {
    super(_bindingComponent, _root, 0);
    // The first view argument is stored as btDiscard and the second as btSave.
    this.btDiscard = leftLayout;
    this.btSave = rightLayout;
  }
}
