/*
 * Concrete data binding for the discard dialog: it collects six views into a slot array by id,
 * gives the two LinearLayoutCompat buttons to LinearPairBaseBinding and keeps one dirty flag.
 * Slots 1 to 3, the title, content and top views, are located but not kept in fields. The
 * constructor clears the root tag, registers the binding and calls invalidateAll, and
 * executeBindings only resets the flag.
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

public final class DiscardDialogBinding extends LinearPairBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here are the indexes the constructor reads; moving an id to another slot means
    // changing the matching cast there too.
    sViewsWithIds.put(R.id.tv_title_discard, 1);
    sViewsWithIds.put(R.id.tv_content_discard, 2);
    // This id is taken from the com.appsflyer R class but is matched against the layout's views by
    // its numeric value like the rest.
    sViewsWithIds.put(com.appsflyer.R.id.top, 3);
    sViewsWithIds.put(R.id.bt_save, 4);
    sViewsWithIds.put(R.id.bt_discard, 5);
  }

  public long mDirtyFlags = -1L;

  public DiscardDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Six slots: the root at 0 plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DiscardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // btDiscard is slot 5 and btSave is slot 4. Both are
    // LinearLayoutCompat, so swapping them compiles and changes which view each field holds.
    super(bindingComponent, root, (LinearLayoutCompat) bindings[5],
        (LinearLayoutCompat) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty as soon as it is built, so a rebind is requested at once.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Setting 1 makes hasPendingBindings report true until executeBindings runs.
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
      // Returns true for every id without storing the value.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No variables or fields are bound, so executing only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
}
