/*
 * Binds the delete sheet layout. mapBindings gathers the root and the two id-mapped buttons into a
 * three-slot array, and the private constructor takes the buttons from it. A single dirty bit
 * tracks pending work. With no variables in the layout, executeBindings only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mycartooncharacter.princess.prince.R;

/**
 * Binding for dialog_delete: the delete and cancel buttons of the delete sheet.
 */
public final class DialogDeleteBinding extends SimpleBaseBinding {
    /**
     * Holds -1, with all bits set, until the constructor's invalidateAll narrows it to the one
     * bit.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView btCancel;

    @NonNull
    public final TextView btDelete;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the bindings array. Slot 0 is kept for the root.
        sViewsWithIds.put(R.id.bt_cancel, 1);
        sViewsWithIds.put(R.id.bt_delete, 2);
    }

    public DialogDeleteBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The three slots are the root plus the two buttons listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btCancel = (TextView) bindings[1];
        this.btDelete = (TextView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules its first rebind. That rebind only resets the
        // flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for a rebind after the flag is set, so the pending pass sees the binding as dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
