/*
 * Binding that maps six views of its layout, with a ConstraintLayout root, and passes five of them
 * to FilterListBinding, leaving index 3 unused. The public constructor builds a 7-slot array
 * through viewIdMap; the private one casts and hands views up, clears the root tag, attaches the
 * binding and marks it dirty. Nothing is bound afterward; the methods only move dirtyFlags between
 * 1 and 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mycartooncharacter.princess.prince.R;

public final class FilterBannerBinding extends FilterListBinding {


    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    // Layout view ids mapped to their binding indexes
    static {
        viewIdMap.put(R.id.banner_ads, 1);
        viewIdMap.put(R.id.bt_back, 2);
        viewIdMap.put(R.id.textView19, 3);
        viewIdMap.put(R.id.bt_done, 4);
        viewIdMap.put(R.id.rv_filter, 5);
        // This id comes from another package's R class, but it is looked up in the same view tree
        // as the others.
        viewIdMap.put(com.ironsource.sdk.mediation.R.id.ad_container, 6);
    }

    public FilterBannerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 slots: root at 0 and indexes 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private FilterBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // By argument order: adContainer gets 6, bannerAds 1, btBack 2, btDone 4 and
        // rvFilter 5. Each cast must match the view's real type.
        super(bindingComponent, root, (FrameLayout) bindings[6], (FrameLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (RecyclerView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the flags start at -1
            // and invalidateAll sets 1.
            return dirtyFlags != 0;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

}
