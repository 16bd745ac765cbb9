/*
 * Binds a no-connection layout rooted in a ConstraintLayout without keeping any child view: the
 * three ids are mapped, and slot 0 is cast to ConstraintLayout to clear its tag. Unlike the
 * bindings that pass views up, it constructs BaseViewBinding first and maps afterwards. That order
 * works because the base call needs no mapped view. It then stores itself on the root and
 * invalidates, and with no variables, executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class NoConnectionBinding extends BaseViewBinding  {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.iv_no_connection, 1);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.bt_back, 2);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.textView24, 3);
    }

    public long dirtyFlags = -1L;

    public NoConnectionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Four slots are needed: the root at 0 plus the three ids.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 4, null, viewIds);
        ((androidx.constraintlayout.widget.ConstraintLayout)bindings[0]).setTag(null);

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
