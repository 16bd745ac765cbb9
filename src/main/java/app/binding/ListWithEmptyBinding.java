/*
 * Binds a list screen layout rooted in a ConstraintLayout, mapping six ids into slots 1 to 6 of a
 * seven-slot array. Four of them are handed to ContentListBinding: the RecyclerView, the ad
 * FrameLayout, the loading Group and the empty-state layout. Construction then clears the root's
 * tag, stores the binding on the root and calls invalidateAll, which raises dirtyFlags to 1 and
 * requests a rebind. executeBindings has no expressions, so it only lowers the flag back to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class ListWithEmptyBinding extends ContentListBinding  {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Keys are view ids and values are slot indexes; the highest value, 6, is why the array
        // below has 7 slots.
        viewIds = new SparseIntArray();
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.rv_content, 1);
        viewIds.put(com.ironsource.sdk.mediation.R.id.ad_container, 2);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.loading_area, 3);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.lottieAnimationView, 4);
        viewIds.put(com.appsflyer.R.id.text, 5);
        viewIds.put(com.mycartooncharacter.princess.prince.R.id.empty_area, 6);
    }

    public long dirtyFlags = -1L;

    public ListWithEmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private ListWithEmptyBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base order, not slot order: adContainer is slot 2, emptyArea 6,
        // loadingArea 3 and rvContent 1.
        super(bindingComponent, root, (FrameLayout) bindings[2], (LinearLayoutCompat) bindings[6],
             (Group) bindings[3], (RecyclerView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout)bindings[0]).setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        // There are no variables to set, and the call returns true for any id.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing observable is bound, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
