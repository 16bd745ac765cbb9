/*
 * Binds a layout with a ConstraintLayout root, two images and a RecyclerView. The constructor
 * passes iv_future and the recycler to RecyclerBaseBinding2 and casts imageView12 without keeping
 * it. No variables are bound, so the methods below only write and read the dirtyFlags pending
 * marker under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mycartooncharacter.princess.prince.R;

public final class FutureScanBinding extends RecyclerBaseBinding2 {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slot numbers come from this map. The constructor reads slot 3 before slot 2, so changing
        // a slot number here must be matched in the casts below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageView12, 1);
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.iv_future, 3);
    }

    public long dirtyFlags = -1L;

    public FutureScanBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root in slot 0 plus the three mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private FutureScanBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 (iv_future) becomes the base iconView and slot 2 (recyclerView) becomes listView.
        // A layout with other view types fails here with ClassCastException.
        super(bindingComponent, view, ((ImageView) bindings[3]), ((RecyclerView) bindings[2]));

        // Layout view that this binding does not expose
        ImageView imageView12 = (ImageView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);

        // The initial -1 becomes 1 and a rebind is requested. hasPendingBindings therefore returns
        // true right after construction and false once executeBindings has set 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value, reporting it as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
