/*
 * Binds a layout whose single mapped view is its root FrameLayout and holds no data variables, so
 * the lifecycle methods only track a dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameLayoutBinding extends FrameBaseBinding {

    /**
     * Nonzero while a rebind is pending; starts at -1.
     */
    public long dirtyFlags=-1L;

    public FrameLayoutBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // A one-slot array with no ID map holds only the root view, in slot 0.
        super(bindingComponent, rootView, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null)[0]);
        this.frameLayout.setTag(null);
        this.setRootTag(rootView);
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
            return (dirtyFlags != 0);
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
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
