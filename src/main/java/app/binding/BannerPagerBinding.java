/*
 * Binds a layout with a LinearLayoutCompat root that holds a ViewPager2 and a FrameLayout for
 * banner ads, handing both to PagerBaseBinding. sViewsWithIds maps view IDs to slots in the array
 * that mapBindings fills, and the private constructor reads those slots back by the same numbers.
 * The dirty-flag methods keep a single bit: invalidateAll sets it and executeBindings clears it,
 * updating no views because nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.mycartooncharacter.princess.prince.R;

public final class BannerPagerBinding extends PagerBaseBinding {

     /**
      * Maps view IDs to binding-array slots; slot 0 is reserved for the tagged root, so numbering
      * starts at 1.
      */
     @Nullable
     public static final SparseIntArray sViewsWithIds;

     static {
          sViewsWithIds = new SparseIntArray();
          sViewsWithIds.put(R.id.root, 1);
          sViewsWithIds.put(R.id.banner_ads, 2);
     }

     public BannerPagerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
          // Size 3 covers slot 0 for the root plus the mapped slots 1 and 2.
          this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
     }

     private BannerPagerBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
          // Slot 2 (banner_ads) becomes bannerAds and slot 1 (the view with ID root) becomes
          // rootPager, matching the base constructor's order; either cast throws
          // ClassCastException if the layout holds a different view type.
          super(bindingComponent, root, (FrameLayout) bindings[2], (ViewPager2) bindings[1]);
          ((LinearLayoutCompat) bindings[0]).setTag(null);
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
