/*
 * Binding that maps nine views of its layout under a ConstraintLayout root and hands five of them
 * to ProgressResultBinding; indexes 2, 3, 5 and 6 are mapped but not kept. The public constructor
 * builds a 10-slot array by viewIdMap, and the private one casts and passes views up, clears the
 * root tag, attaches the binding and marks it dirty. Afterward the methods only move dirtyFlags
 * between 1 and 0.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mycartooncharacter.princess.prince.R;

public final class VideoResultBinding extends ProgressResultBinding {


    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, every bit set, so a binding is pending from construction.
     */
    public long dirtyFlags = -1;

    // Layout view ids mapped to their binding indexes
    static {
        viewIdMap.put(R.id.bt_back, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.cardView5, 3);
        viewIdMap.put(R.id.iv_video_result, 4);
        viewIdMap.put(R.id.textView23, 5);
        viewIdMap.put(R.id.textView20, 6);
        viewIdMap.put(R.id.progress_bar_result_creating, 7);
        viewIdMap.put(R.id.tv_progress, 8);
        // Index 9 is the highest, so the constructor requests 10 slots.
        viewIdMap.put(R.id.banner_ads, 9);
    }

    public VideoResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private VideoResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // By argument order: bannerAds gets 9, btBack 1, ivVideoResult 4, progressIndicator 7
        // and progressText 8.
        super(bindingComponent, root, (FrameLayout) bindings[9], (AppCompatImageView) bindings[1], (ImageView) bindings[4], (LinearProgressIndicator) bindings[7], (TextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Views are not touched; the pass ends with the flags cleared.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called outside the lock; asks the library for a rebind pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, storing nothing.
        return true;
    }

}
