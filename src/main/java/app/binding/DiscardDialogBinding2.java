/*
 * Binds a dialog layout whose root is a ConstraintLayout, keeping no child views and no variables.
 * The public constructor collects views into a six-slot array. The private constructor clears the
 * root's tag, registers this binding on the root and marks it dirty. A rebind then runs
 * executeBindings, which only clears the dirty flag, so hasPendingBindings turns false after the
 * first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mycartooncharacter.princess.prince.R;

public final class DiscardDialogBinding2 extends SimpleBaseBinding {
    /**
     * Dirty bitmask: a nonzero value means a rebind is pending, and after construction only bit
     * 0x1 is ever set.
     */
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to the slot index mapBindings fills in the returned array; slots 1
        // to 5 follow slot 0, which holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_discard, 1);
        sViewsWithIds.put(R.id.tv_content_discard, 2);
        sViewsWithIds.put(com.appsflyer.R.id.top, 3);
        sViewsWithIds.put(R.id.bt_decline, 4);
        sViewsWithIds.put(R.id.bt_accept, 5);
    }

    /**
     * mapBindings walks root's view tree and returns an array of 6 slots, one more than the
     * highest slot listed in sViewsWithIds.
     */
    public DiscardDialogBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DiscardDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // -1 sets every bit, so the binding counts as dirty before invalidateAll narrows the mask
        // to 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag so the binding can be found again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the rebind for a later frame instead of running executeBindings
        // immediately.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value; no field holds a variable, so nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
