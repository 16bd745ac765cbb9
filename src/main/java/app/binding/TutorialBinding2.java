/*
 * Binds a tutorial screen holding a FragmentContainerView and an ad container under a
 * ConstraintLayout root, and hands both to FragmentHostBinding. mapBindings fills a three-slot
 * array from VIEW_IDS; the root is slot 0 and is only tagged here. dirtyFlags starts at -1,
 * becomes 1 when the constructor calls invalidateAll, and returns to 0 in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.mycartooncharacter.princess.prince.R;

public final class TutorialBinding2 extends FragmentHostBinding {

    @Nullable
    public final static SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tutorial_fragment, 1);
        // The ad container id comes from another package's R class but is mapped the same way,
        // into slot 2.
        VIEW_IDS.put(com.ironsource.sdk.mediation.R.id.ad_container, 2);
        
    }
    public long dirtyFlags = -1;

    public TutorialBinding2(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    // Views are mapped before the base constructor receives them
    private TutorialBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2, the ad container, goes first and slot 1, the fragment container, second,
        // matching the base's parameter order rather than slot order.
        super(bindingComponent, root,
                ((FrameLayout) bindings[2] ),
                ((FragmentContainerView) bindings[1] ));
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
