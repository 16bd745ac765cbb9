/*
 * Binds a prompt card rooted in a MaterialCardView, mapping six ids into slots 1 to 6. Slot 1 (the
 * close image), slot 6 (the don't-show-again text) and slot 5 (the button) go to
 * PushPromptBinding, which takes the root first and the component last. The constructor then
 * clears the card's tag, stores the binding on the root and invalidates. executeBindings evaluates
 * nothing and just clears dirtyFlags, so pending bindings end after the first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class PushPromptDialogBinding extends PushPromptBinding  {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.ironsource.sdk.mediation.R.id.iv_close, 1);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.imageView9, 2);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.textView9, 3);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.textView26, 4);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.bt_push_to_camera, 5);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.tv_dont_show_again, 6);
    }

    public long dirtyFlags = -1L;

    public PushPromptDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots are needed: the card at 0 plus six ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private PushPromptDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[6], (MaterialButton) bindings[5],
             bindingComponent);
        ((com.google.android.material.card.MaterialCardView)bindings[0]).setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so 1 here and the initial -1 both make
                // hasPendingBindings true.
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
        // Returns false because no observable is registered, so no change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
