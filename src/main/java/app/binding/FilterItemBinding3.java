/*
 * Declares the typed views of a gallery item layout (selection mark, thumbnail, duration and
 * name), plus a static inflate that builds its binding with the default component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class FilterItemBinding3 extends ViewDataBinding {
  public static final int NO_VALUE = 0;

  @NonNull
  public final ImageView btSelected;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFilterName;

  public FilterItemBinding3(Object _bindingComponent, View _root, ImageView btSelected,
      ImageView ivThumb, TextView tvDuration, TextView tvFilterName) {
    // NO_VALUE is the observed-field count given to the base, so no fields are tracked.
    super(_bindingComponent, _root, NO_VALUE);
    this.btSelected = btSelected;
    this.ivThumb = ivThumb;
    this.tvDuration = tvDuration;
    this.tvFilterName = tvFilterName;
  }

  @NonNull
  public static FilterItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic call is checked against this type, so the layout must produce a subclass of it.
    return ViewDataBinding.<FilterItemBinding3>inflateInternal(inflater, R.layout.layout_item_gallery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
