package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class BucketListBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayoutCompat bucketList;

  static {
    // Assigned in a static block, so DEFAULT_VALUE is not a compile-time constant and is not
    // inlined into callers.
    DEFAULT_VALUE = 0;
  }

  public BucketListBaseBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat bucketList) {
    super(_bindingComponent, _root, 0);
    this.bucketList = bucketList;
  }
}
