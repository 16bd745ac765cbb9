/*
 * Holds the views of a layout whose root is a ConstraintLayout containing a FrameLayout and an
 * image view, and it has no variables or expressions to evaluate. The public constructor maps the
 * view tree once, hands slots 1 and 2 to the base class, tags the root with this binding and then
 * invalidates. Invalidation sets dirtyFlags and requests a rebind, and executeBindings only clears
 * the flag. So hasPendingBindings reports true from construction until that first rebind runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final class AdCloseBinding extends FrameImageBinding  {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 is the root, so two
        // ids need the three slots passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(com.ironsource.sdk.mediation.R.id.ad_container, 1);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.bt_close, 2);
    }

    public long dirtyFlags = -1L;

    public AdCloseBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private AdCloseBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (AppCompatImageView) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout)bindings[0]).setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}
