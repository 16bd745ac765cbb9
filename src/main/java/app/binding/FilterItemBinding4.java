/*
 * Binds a list item whose root is a MaterialCardView, mapping seven views by id into slots 1 to 7
 * and passing every one of them to ItemHotFilterBinding. Like the other concrete bindings here it
 * has no variables: invalidateAll sets the dirty flag and requests a rebind, and executeBindings
 * only clears it. The constructor keeps a fixed order: map the tree, build the base with the
 * views, clear the root's tag, register the binding on the root, then invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class FilterItemBinding4 extends ItemHotFilterBinding  {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.root, 1);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.iv_thumb, 2);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.tv_like_count, 3);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.tv_name, 4);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.tv_description, 5);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.tv_filter_name, 6);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.lottieAnimationView, 7);
    }

    public long dirtyFlags = -1L;

    public FilterItemBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots are needed: slot 0 for the root card plus the seven ids in viewIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private FilterItemBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slots 2, 7, 1, 5, 6, 3,
        // then 4. The lottieAnimationView in slot 7 is passed as a plain ImageView.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (ImageView) bindings[7],
             (ConstraintLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[6],
             (TextView) bindings[3], (TextView) bindings[4]);
        ((com.google.android.material.card.MaterialCardView)bindings[0]).setTag(null);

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
        // Returns true for any id without storing the value.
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
