/*
 * Binds a card layout with a banner image and a try-now button, and carries no variables and
 * observes no fields. The public constructor has mapBindings fill a three-slot array: VIEW_IDS
 * gives each child id its slot, and slot 0 holds the MaterialCardView root. The one piece of
 * changing state is dirtyFlags. invalidateAll sets it to 1, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.mycartooncharacter.princess.prince.R;

public final class BannerCardBinding extends LottieTextBaseBinding {

    @Nullable
    public final static SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_banner, 1);
        VIEW_IDS.put(R.id.bt_try_now, 2);
        
    }
    /**
     * Starts at -1, with all bits set. The constructor's invalidateAll replaces it with 1, and the
     * first executeBindings drops it to 0.
     */
    public long dirtyFlags = -1;

    public BannerCardBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    // Views are mapped before the base constructor runs
    private BannerCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        final Button btTryNow = ((Button) bindings[2] );
        final ImageView ivBanner = ((ImageView) bindings[1] );
        final MaterialCardView rootLayout = ((MaterialCardView) bindings[0] );
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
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
