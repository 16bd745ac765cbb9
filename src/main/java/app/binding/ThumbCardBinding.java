/*
 * Concrete data binding for a thumbnail card whose root is a MaterialCardView. mapBindings fills
 * seven slots from the ids below; all six mapped views go to ThumbCardBaseBinding in its parameter
 * order, and the card itself stays in slot 0. The constructor clears the card's tag, registers the
 * binding and requests a rebind; one dirty flag is the only state and executeBindings only clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.mycartooncharacter.princess.prince.R;

public final class ThumbCardBinding extends ThumbCardBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // R.id.root names a view in slot 1, cast to ConstraintLayout, separate from the card root at
    // slot 0.
    sViewsWithIds.put(R.id.root, 1);
    sViewsWithIds.put(R.id.iv_thumb, 2);
    sViewsWithIds.put(R.id.tv_like_count, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_description, 5);
    sViewsWithIds.put(R.id.tv_filter_name, 6);
  }

  public long mDirtyFlags = -1L;

  public ThumbCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Seven slots: the card at 0 and ids 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ThumbCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed as 2, 1, 5, 6, 3, 4: the image, then the ConstraintLayout, then four
    // TextViews. The four TextViews share a type, so swapping two compiles but puts the wrong text
    // view in a field.
    super(bindingComponent, root, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[1],
        (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3],
        (TextView) bindings[4]);
    ((MaterialCardView) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests a rebind right after construction.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending.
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
      // Returns true for any id without storing it.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing only resets the flag.
      mDirtyFlags = 0;
    }
  }
}
