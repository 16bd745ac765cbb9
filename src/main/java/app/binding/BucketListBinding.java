/*
 * Concrete data binding for the bucket-list overlay: it finds the layout's views once, hands the
 * LinearLayoutCompat to the base class and tracks one dirty flag. Construction runs mapBindings,
 * clears the root's tag, registers the binding on the root and marks it dirty; executeBindings
 * only clears the flag because no variables or observable fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mycartooncharacter.princess.prince.R;

public final class BucketListBinding extends BucketListBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps the view id to slot 1 of the bindings array; slot 0 holds the root, so the array needs
    // 2 entries.
    sViewsWithIds.put(R.id.ll_bucket_list, 1);
  }

  /**
   * Starts at -1, a nonzero value, so the binding reads as pending until a rebind clears it.
   */
  public long mDirtyFlags = -1L;

  public BucketListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings walks the root and fills a 2-slot array: the root at 0 and the mapped list at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private BucketListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayoutCompat) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root's tag is cleared first, then setRootTag stores this binding on the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending; requestRebind then schedules executeBindings.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for every variable id and stores nothing.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so a rebind just clears the flag and hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
}
