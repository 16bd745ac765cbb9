/*
 * Binds a filter item whose FrameLayout root wraps an ImageView with ID iv_filter, feeding both to
 * FilterItemBaseBinding. mapBindings fills a two-slot array that the private constructor unpacks,
 * after which the root is tagged with this binding and marked dirty. No variables are bound, so
 * executeBindings only clears the flag, and hasPendingBindings returns false once it has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mycartooncharacter.princess.prince.R;

public final class FilterItemBinding extends FilterItemBaseBinding {

     @Nullable
     public static final SparseIntArray sViewsWithIds;

     static {
          sViewsWithIds = new SparseIntArray();
          sViewsWithIds.put(R.id.iv_filter, 1);
     }

     public FilterItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
          // Two slots: 0 for the root FrameLayout and 1 for iv_filter.
          this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
     }

     private FilterItemBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
          // Slot 1 becomes ivFilter and slot 0 becomes filterContainer, the reverse of array
          // order, since the base constructor takes the image first.
          super(bindingComponent, root, (ImageView) bindings[1], (FrameLayout) bindings[0]);
          this.filterContainer.setTag(null);
          setRootTag(root);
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

     /**
      * Accepts any id and ignores the value; the layout declares no variables to store.
      */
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
