/*
 * Binds a video item layout with a ConstraintLayout root to PlayerItemBaseBinding. sViewsWithIds
 * numbers six views, and mapBindings puts each view it finds at its number. The private
 * constructor casts the slots into the base fields in the base's parameter order, not in slot
 * order. The root is then untagged, tagged with this binding and marked dirty, and executeBindings
 * only clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.mycartooncharacter.princess.prince.R;

public final class PlayerItemBinding extends PlayerItemBaseBinding {

     /**
      * Slots 1 to 6 follow put order: player, duration, filter name, retry, close, delete.
      */
     @Nullable
     public static final SparseIntArray sViewsWithIds;

     static {
          sViewsWithIds = new SparseIntArray();
          sViewsWithIds.put(R.id.video_view, 1);
          sViewsWithIds.put(R.id.tv_duration, 2);
          sViewsWithIds.put(R.id.tv_filter_name, 3);
          sViewsWithIds.put(R.id.bt_try_again, 4);
          sViewsWithIds.put(R.id.bt_close, 5);
          sViewsWithIds.put(R.id.bt_delete, 6);
     }

     public PlayerItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
          // Seven slots: the root plus the six mapped views.
          this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
     }

     private PlayerItemBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
          // Slot 5 (bt_close) goes to closeButton, 6 (bt_delete) to deleteButton, 4 (bt_try_again)
          // to tryAgainButton, 2 (tv_duration) to durationText, 3 (tv_filter_name) to
          // filterNameText and 1 (video_view) to videoView; a view of another type throws
          // ClassCastException here.
          super(bindingComponent, root, (AppCompatImageView) bindings[5],
                  (android.widget.ImageView) bindings[6],
                  (com.google.android.material.button.MaterialButton) bindings[4],
                  (TextView) bindings[2],
                  (TextView) bindings[3],
                  (StyledPlayerView) bindings[1]);
          ((ConstraintLayout) bindings[0]).setTag(null);
          setRootTag(root);
          // Sets the dirty bit and schedules executeBindings.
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
