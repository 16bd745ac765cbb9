/*
 * Concrete data binding for the language list screen. mapBindings fills five slots from the ids
 * below; the ad container, done button and RecyclerView are passed to ListPanelBinding, while slot
 * 1 is located but not kept. The constructor clears the root's tag, registers the binding and
 * requests a rebind; the dirty flag is the only state, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mycartooncharacter.princess.prince.R;

public final class LanguageListBinding extends ListPanelBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textView7, 1);
    sViewsWithIds.put(R.id.rv_language, 2);
    sViewsWithIds.put(R.id.bt_done, 3);
    // The ad container id comes from the com.ironsource.sdk.mediation R class; it fills slot 4,
    // which the constructor casts to FrameLayout.
    sViewsWithIds.put(com.ironsource.sdk.mediation.R.id.ad_container, 4);
  }

  public long mDirtyFlags = -1L;

  public LanguageListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Five slots: root at 0 and ids 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LanguageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go FrameLayout, TextView, RecyclerView, so slots are read as 4, 3, 2 rather than
    // in map order; each cast must match the view's type in the layout or construction throws
    // ClassCastException.
    super(bindingComponent, root, (FrameLayout) bindings[4], (TextView) bindings[3],
        (RecyclerView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value means a rebind is pending.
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
      // Executing only clears the flag, which makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }
}
