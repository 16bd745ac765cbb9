/*
 * Binds a discard-confirmation dialog layout with a title, body text, and accept and decline
 * controls, and exposes only its FrameLayout root as a field. The public constructor has
 * mapBindings fill a five-slot array: VIEW_IDS gives each child id its slot, and slot 0 holds the
 * root. The private constructor casts each slot, so a layout whose views have other types fails
 * with ClassCastException. dirtyFlags is the only changing state; invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.mycartooncharacter.princess.prince.R;

public final class DiscardDialogBinding3 extends LottieTextBaseBinding {

    @Nullable
    public final static SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_title_discard, 1);
        VIEW_IDS.put(R.id.tv_content_discard, 2);
        VIEW_IDS.put(R.id.bt_accept, 3);
        VIEW_IDS.put(R.id.bt_decline, 4);
        
    }
    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout root;

    public DiscardDialogBinding3(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    // Views are mapped before the base constructor runs
    private DiscardDialogBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        final Button btAccept = ((Button) bindings[3] );
        // The decline control is cast to a text view, not a Button, so the layout must declare it
        // as one.
        final AppCompatTextView btDecline = ((AppCompatTextView) bindings[4] );
        final AppCompatTextView tvContentDiscard = ((AppCompatTextView) bindings[2] );
        final AppCompatTextView tvTitleDiscard = ((AppCompatTextView) bindings[1] );
        this.root = ((FrameLayout) bindings[0] );
        this.root.setTag(null);
        // Here root is the constructor's View parameter, which shadows the field of the same name;
        // the field was filled from slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
