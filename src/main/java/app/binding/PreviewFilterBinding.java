/*
 * Concrete data binding for the camera preview layout. mapBindings fills nine slots from the ids
 * below; the constructor casts seven into PreviewFilterBaseBinding's fields and keeps no field for
 * slot 3. The root is a ConstraintLayout whose tag is cleared before the binding registers itself,
 * and a single dirty flag marks a pending rebind that executeBindings just clears.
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

import com.master.timewarp.camera.filter.OverlayFilter;
import com.mycartooncharacter.princess.prince.R;

public final class PreviewFilterBinding extends PreviewFilterBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each entry maps a layout id to its slot; slot 0 is the root, so eight ids need nine slots.
    sViewsWithIds.put(R.id.previewView, 1);
    sViewsWithIds.put(R.id.previewFilter, 2);
    sViewsWithIds.put(R.id.oke, 3);
    sViewsWithIds.put(R.id.face, 4);
    sViewsWithIds.put(R.id.nose, 5);
    sViewsWithIds.put(R.id.frame_control, 6);
    sViewsWithIds.put(R.id.tv_delay_count_down, 7);
    sViewsWithIds.put(R.id.banner_ads, 8);
  }

  public long mDirtyFlags = -1L;

  public PreviewFilterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Nine slots: the root at 0 and the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private PreviewFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked by number, not map order: banner 8, face 4, control frame 6, nose 5,
    // OverlayFilter 2, preview frame 1, countdown text 7; changing a slot in the map means
    // changing its cast here.
    super(bindingComponent, root, (FrameLayout) bindings[8], (View) bindings[4],
        (FrameLayout) bindings[6], (View) bindings[5], (OverlayFilter) bindings[2],
        (FrameLayout) bindings[1], (TextView) bindings[7]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests the first rebind right after the views are stored.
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
      // Returns true for every id without storing anything.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
}
