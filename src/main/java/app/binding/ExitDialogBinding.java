/*
 * Binds a dialog layout with a ConstraintLayout root, an ad FrameLayout and three further
 * identified views; the ad frame goes to SingleFrameBaseBinding. sViewsWithIds gives mapBindings
 * the slot for each ID, and the constructor then reads slot 1 and clears the root's tag.
 * mDirtyFlags is set to 1 by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, always under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ironsource.sdk.mediation.R;

public final class ExitDialogBinding extends SingleFrameBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.textView8, 2);
        sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.bt_back_to_app, 3);
        sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.bt_exit, 4);
    }

    public ExitDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 5 covers slot 0 for the ConstraintLayout root plus the four mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the ad_container view, cast to FrameLayout.
        super(bindingComponent, root
            , (FrameLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
