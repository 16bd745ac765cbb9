/*
 * Binds a language picker layout with a RecyclerView list and a submit control under a
 * ConstraintLayout root. The public constructor has mapBindings fill a three-slot array using
 * VIEW_IDS. The private constructor casts each slot and registers the binding on the root.
 * dirtyFlags is the only state: it is 1 after invalidateAll and 0 after executeBindings, and
 * hasPendingBindings is true while it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mycartooncharacter.princess.prince.R;

public final class LanguageSelectBinding extends BaseViewBinding {

    @Nullable
    public final static SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rc_language, 1);
        VIEW_IDS.put(R.id.bt_submit, 2);
        
    }
    public long dirtyFlags = -1;

    public LanguageSelectBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    // Views are mapped before the base constructor runs
    private LanguageSelectBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        // The submit control is cast to LinearLayoutCompat rather than a Button, so the layout
        // must declare it that way.
        final LinearLayoutCompat btSubmit = ((LinearLayoutCompat) bindings[2] );
        final RecyclerView rcLanguage = ((RecyclerView) bindings[1] );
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
        // Accepts any variable id without storing anything, so setting a variable never schedules
        // a rebind.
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
