/*
 * Binds the permission request layout. mapBindings gathers three slots: the root ConstraintLayout,
 * the frame container and the action button. The last two go to the ButtonFrameBinding superclass.
 * A single dirty bit tracks pending work, and executeBindings only clears it because the layout
 * has no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.mycartooncharacter.princess.prince.R;

/**
 * Binding for fragment_request_permission.
 */
public final class FragmentRequestPermissionBinding extends ButtonFrameBinding {
    /**
     * Holds -1 until the constructor's invalidateAll sets it to the single bit this binding uses.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 1);
        // These are slots 1 and 2 of the bindings array. Slot 0 is the root.
        sViewsWithIds.put(R.id.action_button, 2);
    }

    public FragmentRequestPermissionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRequestPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout: the frame_container view has to be a FrameLayout and
        // action_button a MaterialButton, or construction throws ClassCastException.
        super(bindingComponent, root, (FrameLayout) bindings[1], (MaterialButton) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This schedules a first rebind whose only effect is to clear the dirty bit.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
