/*
 * Concrete binding for the gallery item. mapBindings fills a five-slot array using VIEW_IDS, the
 * four child views are handed to the abstract base, and the MaterialCardView in slot 0 is the
 * root. It has no variables. The constructor's invalidateAll sets dirtyFlags to 1, executeBindings
 * sets it back to 0, and that flag is all hasPendingBindings checks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.mycartooncharacter.princess.prince.R;

public final class FilterItemBindingImpl extends FilterItemBinding3 {

    @Nullable
    public final static SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_thumb, 1);
        VIEW_IDS.put(R.id.tv_duration, 2);
        VIEW_IDS.put(R.id.tv_filter_name, 3);
        VIEW_IDS.put(R.id.bt_selected, 4);
        
    }
    public long dirtyFlags = -1;

    public FilterItemBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    // Views are mapped before the base constructor receives them
    private FilterItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Order follows the base constructor. Slot 4 (bt_selected) goes first even though it is
        // mapped last, then slots 1, 2 and 3 for thumb, duration and name.
        super(bindingComponent, root,
                ((ImageView) bindings[4] ),
                ((ImageView) bindings[1] ),
                ((TextView) bindings[2] ),
                ((TextView) bindings[3] ));
        final MaterialCardView rootLayout = ((MaterialCardView) bindings[0] );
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
