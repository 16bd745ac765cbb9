/*
 * Binding for a layout with four SpinView widgets, which it finds by id and hands to
 * SpinnerGroupBinding in a fixed order. It declares no variables or observed fields, so its dirty
 * flag only covers the rebind that construction requests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.master.timewarp.view.widget.SpinView;
import com.mycartooncharacter.princess.prince.R;

/**
 * Binding for layout_overlay_4_do.
 */
public final class LayoutOverlay4DoBinding extends SpinnerGroupBinding {
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spin_view_first, 1);
        sViewsWithIds.put(R.id.spin_view_second, 2);
        sViewsWithIds.put(R.id.spin_view_third, 3);
        sViewsWithIds.put(R.id.spin_view_fourth, 4);
    }

    public LayoutOverlay4DoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count of 5 is one more than the highest index in sViewsWithIds, so slots 0 to 4 all
        // fit. A smaller count would have no room for slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutOverlay4DoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass the views in the order first, second, third, fourth, matching indices 1
        // to 4 in sViewsWithIds. Changing an index in the map without changing it here would hand
        // the wrong SpinView to the superclass.
        super(bindingComponent, root, (SpinView) bindings[1], (SpinView) bindings[2], (SpinView) bindings[3], (SpinView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty once the SpinViews are stored and the root is tagged.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
