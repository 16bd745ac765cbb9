/*
 * Binding for a layout whose only bound view is its root FrameLayout. It has no variables and no
 * observed fields, so its rebind cycle only sets and clears one dirty bit.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_language, which binds only its root.
 */
public final class ItemLanguageBinding extends SimpleBaseBinding {
    /**
     * Starts at -1 with every bit set, and invalidateAll in the constructor resets it to 1. A
     * value of 0 means no rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public ItemLanguageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings scans the root for 1 bound view with no includes and no id map, so
        // bindings[0] is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the first executeBindings happens after
        // construction.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id, so every variable looks accepted even though none is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, and afterwards hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
