/*
 * Binds a layout with a ConstraintLayout root holding a ViewPager2 and a banner FrameLayout, and
 * hands both views to the base binding with the banner first. No variables are bound, so the
 * dirty-flag methods only track whether a requested rebind has run, under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mycartooncharacter.princess.prince.R;

public final class ViewPagerAdsBinding extends PagerBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Two ids in slots 1 and 2, plus the root in slot 0, give the size of 3 passed to
        // mapBindings.
        viewIdMap.put(R.id.view_pager, 1);
        viewIdMap.put(R.id.banner_ads, 2);
    }

    public long dirtyFlags = -1L;

    public ViewPagerAdsBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private ViewPagerAdsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (banner_ads) comes before slot 1 (view_pager) in the argument list. The casts
        // fail with ClassCastException if the layout uses other view types.
        super(bindingComponent, view, ((FrameLayout) bindings[2]), ((ViewPager2) bindings[1]));

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view after the root's tag has been cleared.
        setRootTag(view);

        // Sets dirtyFlags from -1 to 1 and requests a rebind, so hasPendingBindings returns true
        // until executeBindings sets 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so a binding pass only resets the flag.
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
