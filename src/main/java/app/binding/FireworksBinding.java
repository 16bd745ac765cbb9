/*
 * Binds a fireworks layout of seven ImageViews under a root ConstraintLayout. mapBindings gathers
 * them into an eight-slot array using sViewsWithIds. The private constructor passes them to
 * FireworksBaseBinding, clears the root's tag and tags the root with this binding. After that only
 * the dirty flag changes: invalidateAll sets bit 0x1 and schedules a rebind, and executeBindings
 * resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mycartooncharacter.princess.prince.R;

public final class FireworksBinding extends FireworksBaseBinding {
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 follow the order of these puts; the constructor reads them back in a
        // different order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_2024, 1);
        sViewsWithIds.put(R.id.img_future, 2);
        sViewsWithIds.put(R.id.iv_your, 3);
        sViewsWithIds.put(R.id.iv_shine, 4);
        sViewsWithIds.put(R.id.iv_disco, 5);
        sViewsWithIds.put(R.id.iv_future, 6);
        sViewsWithIds.put(R.id.iv_fire_work, 7);
    }

    public FireworksBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FireworksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven views go in as slots 2, 1, 5, 7, 6, 4, 3, that is img_future, iv_2024,
        // iv_disco, iv_fire_work, iv_future, iv_shine and iv_your, which is alphabetical by id
        // name.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[5],
                (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[3]);
        // -1 keeps every bit dirty until invalidateAll sets the mask to 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the mask is reset; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
