/*
 * Concrete data binding for a layout with several root views. mapBindings walks every root with no
 * id map, so the three slots are filled from the tags set on the views. The constructor keeps
 * slots 1 and 2 in the base fields, clears the tags of all three views and registers the binding
 * on the whole root array; a dirty flag is its only state.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressBinding extends ProgressBaseBinding {
  public long mDirtyFlags = -1L;

  public ProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Three slots, found through view tags because the id map is null.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, null));
  }

  private ProgressBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // The base class receives roots[0] as its root view, so roots needs at least one element.
    super(bindingComponent, roots[0], (ImageView) bindings[1],
        (CircularProgressIndicator) bindings[2]);
    // Tags are cleared once mapping is done, after mapBindings has used them to find each slot.
    this.ivRecordingSign.setTag(null);
    ((ImageView) bindings[0]).setTag(null);
    this.trackProgressIndicator.setTag(null);
    // The array form of setRootTag registers this binding on every root view.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Marks the binding dirty; requestRebind schedules executeBindings.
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
      // Returns true for any id and stores nothing.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Executing only clears the flag.
      mDirtyFlags = 0;
    }
  }
}
