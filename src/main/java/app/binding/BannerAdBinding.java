/*
 * Binds a ConstraintLayout-rooted layout with two FrameLayouts and no variables. Construction maps
 * the tree into three slots and passes slots 1 and 2 to AdContainerBinding2 in that order. It then
 * registers the binding on the root and calls invalidateAll. After that the dirty flag stays at 1
 * until executeBindings, which has no expressions to apply and just resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class BannerAdBinding extends AdContainerBinding2  {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.banner_ads, 1);
        viewIds.put(com.ironsource.sdk.mediation.R.id.container, 2);
    }

    public long dirtyFlags = -1L;

    public BannerAdBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private BannerAdBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        ((androidx.constraintlayout.widget.ConstraintLayout)bindings[0]).setTag(null);

        this.setRootTag(root);
        // Replaces the initial -1 with 1 and schedules the first rebind.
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
        // No variables are declared, so nothing is stored, and the call returns true for any id
        // and value.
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
