/*
 * Binding for a layout with a MaterialCardView root and two ImageViews, which it passes to
 * ThumbAnimationBinding to store. The public constructor maps a 3-slot view array by viewIdMap;
 * the private one hands up slots 1 and 2, clears the root tag, attaches the binding and marks it
 * dirty. Nothing is bound later; only dirtyFlags changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mycartooncharacter.princess.prince.R;

public final class ThumbCardBinding2 extends ThumbAnimationBinding {


    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * -1 at first, then 1 from invalidateAll in the constructor, and 0 after each executeBindings.
     */
    public long dirtyFlags = -1;

    // Layout view ids mapped to their binding indexes
    static {
        viewIdMap.put(R.id.iv_thumb, 1);
        // Index 2 is the highest, hence 3 slots in the constructor.
        viewIdMap.put(R.id.lottieAnimationView, 2);
    }

    public ThumbCardBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ThumbCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Index 1 becomes ivThumb and index 2 becomes lottieAnimationView. Both are cast to ImageView, so
        // those ids must be ImageViews.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((MaterialCardView) bindings[0]).setTag(null);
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
        // No observed fields, so always false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and dropped.
        return true;
    }

}
