/*
 * Binds the monthly item layout, where the MonthView is the root itself, so a single mapped slot
 * feeds the base monthView field. No variables are bound; construction and invalidateAll set the
 * dirty flag, and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.master.timewarp.view.widget.MonthView;

public final class MonthBindingImpl extends MonthBaseBinding {
    public long mDirtyFlags;

    public MonthBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // One slot and no id map: only the tagged root is collected, at index 0.
        super(dataBindingComponent, view, ((MonthView) mapBindings(dataBindingComponent, view, 1, null, null)[0]));
        mDirtyFlags = -1;
        monthView.setTag(null);
        setRootTag(view);
        // Leaves flags at 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
