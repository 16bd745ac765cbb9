/*
 * Binds a gallery screen layout with a ConstraintLayout root. The root holds menu, delete and more
 * image views, top-trend and gallery MaterialButtons, a child FragmentContainerView, a popup Group
 * with its layout, and two LinearLayoutCompat rows. mapBindings fills twelve slots. Nine views go
 * to the base binding in the order its constructor needs, not in slot order, and the popup layout
 * and title text are only cast. With no variables, the binding's state is dirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.mycartooncharacter.princess.prince.R;

public final class GalleryMenuBinding extends MainScreenBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Eleven ids fill slots 1 to 11. Slot 0 is the root ConstraintLayout, which gives the size
        // of 12.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bt_menu, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.bt_delete, 3);
        viewIdMap.put(R.id.bt_more, 4);
        viewIdMap.put(R.id.bt_top_trend, 5);
        viewIdMap.put(R.id.bt_gallery, 6);
        viewIdMap.put(R.id.child_container, 7);
        viewIdMap.put(R.id.pop_up_more_container, 8);
        viewIdMap.put(R.id.pop_up_more, 9);
        viewIdMap.put(R.id.bt_selected_mode, 10);
        viewIdMap.put(R.id.bt_clear_all_gallery, 11);
    }

    public long dirtyFlags = -1L;

    public GalleryMenuBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIdMap));
    }

    private GalleryMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base arguments come from slots 11, 3, 6, 1, 4, 10, 5, 7, 8 in order. Several
        // arguments share a type (two rows, three image views, two buttons), so swapping two of
        // them still compiles but binds the wrong view.
        super(bindingComponent, view, ((LinearLayoutCompat) bindings[11]), ((AppCompatImageView) bindings[3]), ((MaterialButton) bindings[6]), ((AppCompatImageView) bindings[1]), ((AppCompatImageView) bindings[4]), ((LinearLayoutCompat) bindings[10]), ((MaterialButton) bindings[5]), ((FragmentContainerView) bindings[7]), ((Group) bindings[8]));

        // Layout views that this binding does not expose
        LinearLayoutCompat popUpMore = (LinearLayoutCompat) bindings[9];
        AppCompatTextView titleView = (AppCompatTextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view after its tag has been cleared.
        setRootTag(view);

        // Sets dirtyFlags from -1 to 1 and requests a rebind, which only clears the flag.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
