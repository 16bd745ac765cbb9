/*
 * Binds a layout whose root view is itself a FragmentContainerView. mapBindings fills one slot,
 * and that slot becomes fragmentContainer. No variables are bound, so the other methods only set
 * and clear dirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding extends FragmentContainerBaseBinding {
    public long dirtyFlags = -1L;

    public FragmentContainerBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null id map and a size of one mean no child views are looked up. Slot 0 holds the root
        // alone.
        super(bindingComponent, view, ((FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]));

        // Unlike the sibling bindings, which clear the root's tag, this one replaces it with a
        // fixed string. setRootTag then records this binding on the view.
        fragmentContainer.setTag("fragment_contain_view");
        setRootTag(view);

        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
