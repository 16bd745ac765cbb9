/*
 * Binds the overlay message layout, rooted in a ConstraintLayout, with four ids mapped into slots
 * 1 to 4. Slots 4, 3 and 2 reach FutureMessageBinding as the image, the message and the title.
 * There are no variables, so the binding's only state is the dirty flag: invalidateAll raises it
 * and asks for a rebind, and executeBindings lowers it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FutureMessageDialogBinding extends FutureMessageBinding  {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.imageView19, 1);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.tv_title, 2);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.tv_message, 3);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.iv_future, 4);
    }

    public long dirtyFlags = -1L;

    public FutureMessageDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots are needed: the root at 0 plus the four ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private FutureMessageDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments go in field order, so the slots are passed in reverse: 4 as ivFuture, 3 as
        // tvMessage and 2 as tvTitle.
        super(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[3],
             (TextView) bindings[2]);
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
