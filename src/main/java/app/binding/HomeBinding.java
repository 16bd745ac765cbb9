/*
 * Binds the home layout to FrameContainerBinding, with the ConstraintLayout root taken from slot 0
 * and the fragment container from slot 2. mapBindings fills three slots using ids from two R
 * classes. The constructor clears the root's tag, attaches this binding to it, and invalidateAll
 * marks it dirty. executeBindings only clears that flag, so no views are written during a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class HomeBinding extends FrameContainerBinding {
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids from either R class work as keys; mapBindings matches views by the integer id value.
        sViewsWithIds.put(com.appsflyer.R.id.home, 1);
        // fragment_container in slot 2 is passed as fragmentContainer, so it must be a FrameLayout.
        sViewsWithIds.put(com.mycartooncharacter.princess.prince.R.id.fragment_container, 2);
    }

    /**
     * The array has 3 slots, one more than the highest slot in sViewsWithIds.
     */
    public HomeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes fragmentContainer and slot 0 becomes rootLayout, matching the parameter
        // order of FrameContainerBinding.
        super(bindingComponent, root, (FrameLayout) bindings[2], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // rootLayout is the slot-0 view, so this clears the root view's tag.
        this.rootLayout.setTag(null);
        // Makes this binding retrievable from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame.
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
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing ever triggers a rebind from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
