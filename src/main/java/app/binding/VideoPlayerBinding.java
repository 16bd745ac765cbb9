/*
 * Concrete data binding for the video result layout. mapBindings fills nineteen slots from
 * eighteen ids; the constructor passes thirteen of them to VideoPlayerBaseBinding, including the
 * root ConstraintLayout from slot 0, and slots 2, 11, 12, 13, 14 and 15 are located but not kept.
 * After the root's tag is cleared the binding registers itself and requests a rebind; one dirty
 * flag is the only state and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.ironsource.sdk.mediation.R;

public final class VideoPlayerBinding extends VideoPlayerBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Plain R here is the com.ironsource.sdk.mediation class, so only ad_container uses it; every
    // other id is written with the app's full R path.
    sViewsWithIds.put(R.id.ad_container, 1);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.cv_video_view_holder, 2);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.video_view, 3);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.bt_play_pause, 4);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.tv_filter_name, 5);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.bt_back, 6);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.bt_back_home, 7);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.bt_remove_logo, 8);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.bt_save, 9);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.loading_area, 10);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.lottieAnimationView, 11);
    // This id comes from the com.appsflyer R class and fills slot 12, which no field keeps.
    sViewsWithIds.put(com.appsflyer.R.id.text, 12);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.flow2, 13);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.imageView8, 14);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.textView25, 15);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.rv_filter, 16);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.saved_container, 17);
    sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.native_ads_container_under_scan_more, 18);
  }

  public long mDirtyFlags = -1L;

  public VideoPlayerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Nineteen slots: the root at 0 and the eighteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the base constructor's order: 1, 6, 7, 4, 8, 9, 0, 10, 18, 16, 17, 5, 3.
    // The three MaterialButtons (7, 8, 9) and three FrameLayouts (1, 18, 17) share types, so a
    // swapped slot compiles and only shows up as the wrong view in a field.
    super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[6],
        (MaterialButton) bindings[7], (ImageView) bindings[4], (MaterialButton) bindings[8],
        (MaterialButton) bindings[9], (ConstraintLayout) bindings[0], (Flow) bindings[10],
        (FrameLayout) bindings[18], (RecyclerView) bindings[16], (FrameLayout) bindings[17],
        (TextView) bindings[5], (StyledPlayerView) bindings[3]);
    // rootLayout is the root from slot 0, so this clears the root's tag before setRootTag stores
    // the binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so a rebind is requested once construction ends.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending for hasPendingBindings.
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
      // Returns true for every id and stores nothing.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No variables or fields are bound, so executing only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
}
