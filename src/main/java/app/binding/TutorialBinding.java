/*
 * Binds the tutorial layout with a ConstraintLayout root to TutorialBaseBinding. The eight IDs in
 * sViewsWithIds take slots 1 to 8, and mapBindings fills a nine-slot array. The private
 * constructor reorders those slots into the base constructor's parameter order. After untagging
 * the root and attaching itself, the binding sets its dirty bit, which executeBindings later
 * clears without touching any view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.mycartooncharacter.princess.prince.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class TutorialBinding extends TutorialBaseBinding {

     @Nullable
     public static final SparseIntArray sViewsWithIds;

     static {
          // Slot numbers follow put order: pager 1, indicator 2, next 3, frame 4, ad frames 5 to
          // 8.
          sViewsWithIds = new SparseIntArray();
          sViewsWithIds.put(R.id.vp_tutorial, 1);
          sViewsWithIds.put(R.id.worm_dot_indicator, 2);
          sViewsWithIds.put(R.id.bt_next, 3);
          sViewsWithIds.put(R.id.frameLayout, 4);
          sViewsWithIds.put(com.ironsource.sdk.mediation.R.id.ad_container, 5);
          sViewsWithIds.put(R.id.ad_container_1, 6);
          sViewsWithIds.put(R.id.ad_container_2, 7);
          sViewsWithIds.put(R.id.ad_container_3, 8);
     }

     public TutorialBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
          // Nine slots: the root at 0 and the eight mapped views.
          this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
     }

     private TutorialBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
          // Slot 5 goes to adContainer, 6 to adContainer1, 7 to adContainer2, 8 to adContainer3, 3
          // to nextButton, 4 to contentFrame, 1 to vpTutorial and 2 to wormDotIndicator; each cast
          // throws ClassCastException if the layout holds another type.
          super(bindingComponent, root,
                  (FrameLayout) bindings[5],
                  (FrameLayout) bindings[6],
                  (FrameLayout) bindings[7],
                  (FrameLayout) bindings[8],
                  (TextView) bindings[3], (FrameLayout) bindings[4], (ViewPager2) bindings[1],
                  (DotsIndicator) bindings[2]);
          ((ConstraintLayout) bindings[0]).setTag(null);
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
      * Returns true for any id and ignores the value, since the layout binds no variables.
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
