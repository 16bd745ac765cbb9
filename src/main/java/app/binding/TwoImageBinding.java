/*
 * Binds a layout with several top-level views instead of a single root. mapBindings receives the
 * roots array, and the two tagged ImageViews fill slots 0 and 1. Only roots[0] is handed to
 * ViewDataBinding as the root, while setRootTag tags every root with this binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class TwoImageBinding extends TwoImageBaseBinding {

     public TwoImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
          // With no ID map, both slots come only from tagged views.
          this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, null, null));
     }

     private TwoImageBinding(DataBindingComponent bindingComponent, View[] roots,
                                     Object[] bindings) {
          super(bindingComponent, roots[0], (ImageView) bindings[0], (ImageView) bindings[1]);
          // Both images carried binding tags, so both are cleared.
          this.ivFaceDown.setTag(null);
          this.ivFaceUp.setTag(null);
          setRootTag(roots);
          // The flag goes from all ones to 1 and a rebind is scheduled; executeBindings later
          // resets it to 0.
          invalidateAll();
     }

     @Override
     public final void invalidateAll() {
          synchronized (this) {
               mDirtyFlags = 0x1L;
          }
          requestRebind();
     }

     @Override
     public final boolean hasPendingBindings() {
          synchronized (this) {
               if (mDirtyFlags != 0) {
                    return true;
               }
          }
          return false;
     }

     @Override
     public final boolean setVariable(int variableId, @Nullable Object variable) {
          return true;
     }

     @Override
     public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          return false;
     }

     @Override
     public final void executeBindings() {
          synchronized (this) {
               mDirtyFlags = 0;
          }
     }
     // dirty flag
     public long mDirtyFlags = 0xffffffffffffffffL;
}
