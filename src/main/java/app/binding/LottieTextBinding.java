/*
 * Binds a ConstraintLayout layout that holds an animation view and a text view, although
 * LottieTextBaseBinding keeps no field for either. mapBindings still records them in slots 1 and
 * 2, and the constructor uses only slot 0, to clear the root's tag before attaching itself to the
 * root. A single dirty bit drives hasPendingBindings until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mycartooncharacter.princess.prince.R;

public final class LottieTextBinding extends LottieTextBaseBinding {

     @Nullable
     public static final SparseIntArray sViewsWithIds;

     static {
          sViewsWithIds = new SparseIntArray();
          sViewsWithIds.put(R.id.lottieAnimationView, 1);
          sViewsWithIds.put(com.appsflyer.R.id.text, 2);
     }

     public LottieTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
          // Three slots: the root, lottieAnimationView and the text view.
          this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
     }

     private LottieTextBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
          // The base constructor takes no views, so the array is read here only for the root.
          super(bindingComponent, root);
          ((ConstraintLayout) bindings[0]).setTag(null);
          setRootTag(root);
          // Changes mDirtyFlags from its all-ones initial value, set when the field initializer
          // runs after super, to 1, and requests a rebind.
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
