/*
 * Binds a layout whose root is itself a RecyclerView and hands it to ListBaseBinding2 as listView.
 * With no variables, its only state is the dirty flag, which invalidateAll raises and
 * executeBindings clears.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBindingImpl extends ListBaseBinding2 {
    public long mDirtyFlags;

    public RecyclerBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // One slot and no id map, so index 0 is the root RecyclerView.
        super(dataBindingComponent, view, ((RecyclerView) mapBindings(dataBindingComponent, view, 1, null, null)[0]));
        mDirtyFlags = -1;
        listView.setTag(null);
        setRootTag(view);
        // Leaves flags at 1 and queues a rebind via requestRebind.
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
        // No observable fields exist, so no change marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
