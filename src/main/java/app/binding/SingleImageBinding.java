/*
 * Binds a layout whose root view is itself the ImageView, so there are no ids to map. The
 * constructor maps a one-slot array, passes slot 0 to ImageOnlyBinding, clears the image field's
 * tag, stores the binding on the root and invalidates. mDirtyFlags then behaves as dirtyFlags does
 * in the other bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class SingleImageBinding extends ImageOnlyBinding  {

    public long mDirtyFlags = -1L;

    public SingleImageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With null viewIds and one slot, mapBindings fills only slot 0, the root, and a root that
        // is not an ImageView fails the cast.
        super(bindingComponent, root, (android.widget.ImageView)mapBindings(bindingComponent, root, 1, null, null)[0]
                );
        this.image.setTag(null);

        this.setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
