/*
 * Declares a single image view for an overlay layout, plus a static inflate that builds the
 * binding for that layout with the default component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ImageOnlyBinding extends ViewDataBinding {
  public static final int NO_VALUE = 0;

  @NonNull
  public final ImageView image;

  public ImageOnlyBinding(Object _bindingComponent, View _root, ImageView image) {
    // NO_VALUE tells the base there are no observed fields to track.
    super(_bindingComponent, _root, NO_VALUE);
    this.image = image;
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is checked against this type, so the layout must generate a subclass of it.
    return ViewDataBinding.<ImageOnlyBinding>inflateInternal(inflater, R.layout.layout_overlay_end_2023, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
