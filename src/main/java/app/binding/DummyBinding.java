/*
 * Binds the two-FrameLayout layout described by DummyBaseBinding. mapBindings finds the tagged
 * root in slot 0 and the view with ID dummy_container in slot 1, and the private constructor casts
 * them into the base fields. After tagging the root it calls invalidateAll so that the first
 * executeBindings pass runs, and that pass only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mycartooncharacter.princess.prince.R;

public final class DummyBinding extends DummyBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // dummy_container lands in slot 1 because slot 0 is taken by the root.
        sViewsWithIds.put(R.id.dummy_container, 1);
    }


    public DummyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: the root and dummy_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DummyBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The order is swapped relative to the array: slot 1 fills dummyContainer and slot 0 fills
        // rootContainer.
        super(bindingComponent, root, (FrameLayout) bindings[1], (FrameLayout) bindings[0]);
        // Clears the layout tag that mapBindings used to find the root, before setRootTag attaches
        // this binding to it.
        this.rootContainer.setTag(null);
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
