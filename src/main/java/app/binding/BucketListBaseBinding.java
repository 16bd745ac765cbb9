/*
 * Holds the single LinearLayoutCompat of the bucket-list overlay layout and offers a static
 * inflate that builds a binding from that layout resource. BucketListBinding supplies the view and
 * the rebind bookkeeping; this base class only keeps the reference.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BucketListBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayoutCompat llBucketList;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Passes 0 as the count of observable local fields, so ViewDataBinding watches no fields for
   * this binding.
   */
  public BucketListBaseBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat bucketList) {
    super(_bindingComponent, _root, 0);
    this.llBucketList = bucketList;
  }

  @NonNull
  public static BucketListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.layout_overlay_bucket_list under root, attaching it only
    // when attachToRoot is true, and returns the binding class registered for that layout, typed
    // as this base class.
    return ViewDataBinding.<BucketListBaseBinding>inflateInternal(inflater, R.layout.layout_overlay_bucket_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
