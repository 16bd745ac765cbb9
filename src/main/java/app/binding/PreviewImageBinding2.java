/*
 * Binding for a layout made of one ImageView, which is both the root and the view handed to
 * ThumbnailBinding. The constructor maps a one-slot array, clears that view's tag, attaches the
 * binding and marks it dirty; afterward only dirtyFlags changes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PreviewImageBinding2 extends ThumbnailBinding {


    public long dirtyFlags = -1;

    public PreviewImageBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With no id map, mapBindings fills only slot 0, the root, so the root must be an
        // ImageView for this cast.
        super(bindingComponent, root, (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.thumbnailView.setTag(null);
        this.setRootTag(root);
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
            return dirtyFlags != 0;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
