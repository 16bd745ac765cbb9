/*
 * Binds a scan pop-up layout rooted in a ConstraintLayout with six ids mapped into slots 1 to 6.
 * None of those views is passed to LottieTextBaseBinding, whose constructor here takes only the
 * component and the root. It builds the base first, maps the tree, clears the root's tag, stores
 * itself on the root and invalidates. dirtyFlags is the only state: invalidateAll sets it under
 * the object's lock and then requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ScanPopupBinding extends LottieTextBaseBinding  {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.pop_up, 1);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.background_pop_up, 2);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.cardView, 3);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.bt_cancel, 4);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.bt_start_scan, 5);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.bt_close, 6);
    }

    public long dirtyFlags = -1L;

    public ScanPopupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Seven slots are needed: the root at 0 plus the six ids.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 7, null, viewIds);
        ((androidx.constraintlayout.widget.ConstraintLayout)bindings[0]).setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the lock is not held while the rebind is
        // scheduled.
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
