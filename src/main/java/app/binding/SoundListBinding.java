/*
 * Concrete data binding for the sound picker layout. mapBindings fills eight slots from the ids
 * below, and the constructor hands six of them to ListBaseBinding; slot 3 is located but not kept.
 * The root ConstraintLayout's tag is cleared, the binding is registered on it and a rebind is
 * requested; the dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mycartooncharacter.princess.prince.R;

public final class SoundListBinding extends ListBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.banner_ads, 1);
    // The close button id comes from the com.ironsource.sdk.mediation R class and lands in slot 2,
    // cast to ImageView.
    sViewsWithIds.put(com.ironsource.sdk.mediation.R.id.iv_close, 2);
    sViewsWithIds.put(R.id.textView10, 3);
    sViewsWithIds.put(R.id.bt_save_chosen_sound, 4);
    sViewsWithIds.put(R.id.rv_sound, 5);
    sViewsWithIds.put(R.id.tv_error_msg, 6);
    sViewsWithIds.put(R.id.native_ads, 7);
  }

  public long mDirtyFlags = -1L;

  public SoundListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Eight slots: root at 0 plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  /**
   * Arguments follow ListBaseBinding's parameter order, so slots are read as 1, 4, 2, 7, 5, 6
   * rather than in map order.
   */
  private SoundListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // btSaveChosenSound is slot 4, cast to TextView, and tvErrorMsg is slot 6. Each
    // cast must match the view's declared type, or construction throws ClassCastException.
    super(bindingComponent, root, (FrameLayout) bindings[1], (TextView) bindings[4],
        (ImageView) bindings[2], (FrameLayout) bindings[7], (RecyclerView) bindings[5],
        (TextView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty so a rebind is requested once it is built.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings return true.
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
      // Returns true for every id and keeps nothing.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No variables are bound, so executing only clears the flag.
      mDirtyFlags = 0;
    }
  }
}
