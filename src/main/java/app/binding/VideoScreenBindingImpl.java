/*
 * Binds the video screen layout: viewIdMap gives sixteen view IDs slots 1 to 16, and mapBindings
 * fills a 17-slot array with the root ConstraintLayout in slot 0. The private constructor casts
 * thirteen slots into VideoScreenBinding's fields. The flow, like-icon, like-container and toolbar
 * views are cast only as locals. No data is bound, so the lifecycle methods only keep a dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.mycartooncharacter.princess.prince.R;

public final class VideoScreenBindingImpl extends VideoScreenBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Example: big_native_ads_container is slot 1, the first view argument, so it becomes
        // bigNativeAdsContainer.
        viewIdMap.put(R.id.big_native_ads_container, 1);
        viewIdMap.put(R.id.video_view, 2);
        viewIdMap.put(R.id.iv_play_video, 3);
        viewIdMap.put(R.id.loading, 4);
        viewIdMap.put(R.id.flow, 5);
        viewIdMap.put(R.id.iv_like, 6);
        viewIdMap.put(R.id.tv_like_count, 7);
        viewIdMap.put(R.id.linearLayoutCompat2, 8);
        viewIdMap.put(R.id.tv_author, 9);
        viewIdMap.put(R.id.tv_title, 10);
        viewIdMap.put(R.id.tv_filter_name, 11);
        viewIdMap.put(R.id.bt_try_now, 12);
        // toolbar's ID comes from a different R class than the rest; it fills slot 13, which the
        // constructor casts to ConstraintLayout.
        viewIdMap.put(com.ironsource.sdk.mediation.R.id.toolbar, 13);
        viewIdMap.put(R.id.bt_close, 14);
        viewIdMap.put(R.id.bt_get_more_free_scan, 15);
        viewIdMap.put(R.id.tv_free_scan_count, 16);
    }

    /**
     * Nonzero while a rebind is pending; starts at -1.
     */
    public long dirtyFlags=-1L;

    public VideoScreenBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 17, null, viewIdMap));
    }

    private VideoScreenBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 becomes mainLayout, the seventh argument; slots 14, 15 and 12 fill btClose,
        // btGetMoreFreeScan and btTryNow.
        super(bindingComponent, rootView, (FrameLayout) bindings[1], (AppCompatImageView) bindings[14], (LinearLayoutCompat) bindings[15], (MaterialButton) bindings[12], (ImageView) bindings[3], (LottieAnimationView) bindings[4], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[9], (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[7], (AppCompatTextView) bindings[10], (StyledPlayerView) bindings[2]);
        // Views without a field of their own are still type-checked
        Flow flow = (Flow) bindings[5];
        ImageView ivLike = (ImageView) bindings[6];
        LinearLayoutCompat likeContainer = (LinearLayoutCompat) bindings[8];
        ConstraintLayout toolbar = (ConstraintLayout) bindings[13];
        // Clears the root's binding tag, then setRootTag records this binding on the root view and
        // invalidateAll schedules the first pass.
        this.mainLayout.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, a pass only resets the flag, ending hasPendingBindings' true
            // result.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every variable ID without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
