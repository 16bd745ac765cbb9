/*
 * Binds a filter list item. mapBindings finds seven views by id, and the private constructor
 * passes the thumbnail and tick ImageViews and the name and price TextViews to
 * ImageTextBaseBinding. The root ConstraintLayout in slot 0 has its tag cleared, and this binding
 * is set as the root's tag. After that the class tracks only a dirty flag, which invalidateAll
 * sets and executeBindings clears; no view content is written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mycartooncharacter.princess.prince.R;

public final class FilterItemBinding2 extends ImageTextBaseBinding {
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each put pairs a view id with its array slot; slot 7 would fall outside the 7-slot array
        // passed to mapBindings, so adding an id means raising that size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView6, 1);
        sViewsWithIds.put(R.id.iv_filter_thumb, 2);
        sViewsWithIds.put(R.id.tv_filter_name, 3);
        sViewsWithIds.put(R.id.materialCardView2, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.iv_tick, 6);
    }

    public FilterItemBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FilterItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are slot 2 (iv_filter_thumb), slot 6 (iv_tick), slot 3 (tv_filter_name) and
        // slot 5 (tv_price); the base constructor's parameter order decides which field each
        // becomes.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[5]);
        // -1 marks every bit dirty until invalidateAll narrows the mask to 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind for a later frame rather than running it now.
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
        // Returns true for any id and value and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the mask, so hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
