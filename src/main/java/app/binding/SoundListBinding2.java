/*
 * Binds a sound list layout: a RecyclerView, an error message, a permission warning, a control to
 * get more local sounds, and a ConstraintLayout Group. mapBindings fills a six-slot array from
 * VIEW_IDS, with slot 0 as the ConstraintLayout root. The private constructor casts each slot and
 * tags the root. No variables drive it; invalidateAll sets dirtyFlags to 1 and executeBindings
 * sets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mycartooncharacter.princess.prince.R;

public final class SoundListBinding2 extends SimpleBaseBinding {

    @Nullable
    public final static SparseIntArray VIEW_IDS;

    static {
        // Ids take slots 1 to 5 in the order listed. With slot 0 for the root, the constructor
        // asks mapBindings for six.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rv_sound, 1);
        VIEW_IDS.put(R.id.tv_error_msg, 2);
        VIEW_IDS.put(R.id.tv_warning_not_grant_permission, 3);
        VIEW_IDS.put(R.id.bt_get_more_local_sound, 4);
        VIEW_IDS.put(R.id.no_permission_group, 5);
        
    }
    public long dirtyFlags = -1;

    public SoundListBinding2(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    // Views are mapped before the base constructor runs
    private SoundListBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        // The get-more control is a TextView, not a Button, so a layout using another view type
        // fails this cast.
        final TextView btGetMoreLocalSound = ((TextView) bindings[4] );
        final Group noPermissionGroup = ((Group) bindings[5] );
        final RecyclerView rvSound = ((RecyclerView) bindings[1] );
        final TextView tvErrorMsg = ((TextView) bindings[2] );
        final TextView tvWarningNotGrantPermission = ((TextView) bindings[3] );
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
        // Schedules a binding pass; until executeBindings runs, hasPendingBindings reports true.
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
