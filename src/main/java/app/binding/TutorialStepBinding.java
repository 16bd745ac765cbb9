/*
 * Binds a tutorial step layout to TutorialStepBaseBinding. mapBindings places the root in slot 0
 * and the five views named in sViewsWithIds in slots 1 to 5, and the private constructor passes
 * slots to the base in its parameter order. The constructor then untags the root, tags it with
 * this binding and calls invalidateAll. hasPendingBindings reports true until executeBindings
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.mycartooncharacter.princess.prince.R;

public final class TutorialStepBinding extends TutorialStepBaseBinding {

     @Nullable
     public static final SparseIntArray sViewsWithIds;

     static {
          sViewsWithIds = new SparseIntArray();
          sViewsWithIds.put(R.id.iv_content_tutorial, 1);
          sViewsWithIds.put(R.id.tv_step, 2);
          sViewsWithIds.put(R.id.iv_tutorial, 3);
          sViewsWithIds.put(R.id.iv_tutorial_detail, 4);
          sViewsWithIds.put(R.id.tv_tutorial_detail, 5);
     }

     public TutorialStepBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
          // Six slots: the root plus the five mapped views.
          this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
     }

     private TutorialStepBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
          // Slot 0 goes to rootLayout, 1 (iv_content_tutorial) to contentImage, 3 (iv_tutorial) to
          // tutorialAnimation as a LottieAnimationView, 4 to tutorialDetailImage and 2 (tv_step)
          // to stepText.
          super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                  (LottieAnimationView) bindings[3],
                  (ImageView) bindings[4],
                  (TextView) bindings[2]);
          // rootLayout is slot 0, so this clears the tag on the root before setRootTag stores the
          // binding there.
          this.rootLayout.setTag(null);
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
