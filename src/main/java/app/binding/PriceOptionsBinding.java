/*
 * Binds a layout given as an array of root views, holding four price TextViews, a background
 * ImageView and a Flow. With no id map, mapBindings fills its six slots only from views that carry
 * binding tags. The constructor passes five of them to PriceOptionsBaseBinding, clears every
 * collected tag and tags the roots with this binding. After that only the dirty flag changes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;

public final class PriceOptionsBinding extends PriceOptionsBaseBinding {
    public long mDirtyFlags;

    /**
     * The array form of mapBindings walks each root in turn and fills one shared six-slot array.
     */
    public PriceOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, null, null));
    }

    private PriceOptionsBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only root[0] is passed to the base class as the binding's root.
        super(bindingComponent, root[0], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2], (ImageView) bindings[0]);
        this.mDirtyFlags = -1L;
        // Each setTag(null) removes the binding tag that mapBindings used to find the view.
        this.bt180.setTag(null);
        this.bt30.setTag(null);
        this.bt45.setTag(null);
        this.bt60.setTag(null);
        this.bgImage.setTag(null);
        ((Flow) bindings[5]).setTag(null);
        // The array form of setRootTag tags every root view, not just root[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind for a later frame.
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
            // Resetting the mask is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
