/*
 * Binding for a layout whose single view, an ImageView, is the root and is passed to
 * PreviewImageBinding as previewImage. The constructor maps one slot, clears that view's tag,
 * attaches the binding and marks it dirty; the other methods only set or clear dirtyFlags.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ThumbImageBinding extends PreviewImageBinding {

    public long dirtyFlags = -1;

    public ThumbImageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id map is given, so only slot 0, the root, is filled.
        super(bindingComponent, root, (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.previewImage.setTag(null);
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
            // True between an invalidateAll and the next executeBindings.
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
