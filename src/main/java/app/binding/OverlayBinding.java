/*
 * Binds a layout that wraps one OverlayTalkEmoji view in a ConstraintLayout root. mapBindings
 * fills a two-slot array, with VIEW_IDS placing the overlay in slot 1 and the root in slot 0. The
 * private constructor casts both before tagging the root. There are no variables: invalidateAll
 * sets dirtyFlags to 1 and schedules a pass, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.master.timewarp.camera.overlay.OverlayTalkEmoji;
import com.mycartooncharacter.princess.prince.R;

public final class OverlayBinding extends SimpleBaseBinding {

    @Nullable
    public final static SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.overlay, 1);
        
    }
    public long dirtyFlags = -1;

    public OverlayBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    // Views are mapped before the base constructor runs
    private OverlayBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        // OverlayTalkEmoji is a custom view class, so the layout must hold one with this id or the
        // cast throws.
        final OverlayTalkEmoji overlay = ((OverlayTalkEmoji) bindings[1] );
        final ConstraintLayout rootLayout = ((ConstraintLayout) bindings[0] );
        rootLayout.setTag(null);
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
        // Returning false reports that no observed field changed, so field updates never mark this
        // binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
