/*
 * Binds a layout whose root is itself a MaterialButton: mapBindings returns one slot, slot 0,
 * which holds the root and becomes actionButton. The constructor then clears that button's tag,
 * attaches this binding to it and marks it dirty; executeBindings only clears the flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding extends ButtonBaseBinding {
    public long mDirtyFlags;

    public SingleButtonBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With no private constructor, the lookup runs as an argument to super; if the root is not
        // a MaterialButton, the cast throws ClassCastException.
        super(bindingComponent, root,
                (MaterialButton) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // -1 keeps every bit dirty until invalidateAll sets the mask to 0x1.
        this.mDirtyFlags = -1L;
        // actionButton is also the root, so this clears the root's tag before setRootTag replaces
        // it.
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the mask is reset; the button itself is not touched.
            mDirtyFlags = 0;
        }
    }
}
