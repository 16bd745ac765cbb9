/*
 * Binds the tutorial screen layout to the MainBaseBinding fields. A static table gives each of
 * twelve view IDs a slot, mapBindings fills a 13-slot array with the root ConstraintLayout in slot
 * 0, and the private constructor casts and forwards the views. No data is bound; only a dirty flag
 * changes, set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mycartooncharacter.princess.prince.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class TutorialBindingImpl extends MainBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.vp_tutorial, 1);
        viewIdMap.put(R.id.divider, 2);
        viewIdMap.put(R.id.imageView14, 3);
        viewIdMap.put(R.id.tv_selling_point_1, 4);
        viewIdMap.put(R.id.tv_selling_point_2, 5);
        viewIdMap.put(R.id.bt_next, 6);
        viewIdMap.put(R.id.worm_dot_indicator, 7);
        viewIdMap.put(R.id.frameLayout, 8);
        // The ad container IDs fill slots 9 to 12, which are passed as the first four constructor
        // arguments in that order.
        viewIdMap.put(com.ironsource.sdk.mediation.R.id.ad_container, 9);
        viewIdMap.put(R.id.ad_container_2, 10);
        viewIdMap.put(R.id.ad_container_3, 11);
        viewIdMap.put(R.id.ad_container_4, 12);
    }

    /**
     * Nonzero while a rebind is pending; starts at -1.
     */
    public long dirtyFlags=-1L;

    public TutorialBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 13, null, viewIdMap));
    }

    private TutorialBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // divider, slot 2, is cast only to View, so a widget of any type with that ID passes; the
        // other casts throw ClassCastException on a type mismatch.
        super(bindingComponent, rootView, (FrameLayout) bindings[9], (FrameLayout) bindings[10], (FrameLayout) bindings[11], (FrameLayout) bindings[12], (TextView) bindings[6], (View) bindings[2], (FrameLayout) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[5], (ViewPager2) bindings[1], (DotsIndicator) bindings[7]);
        // Views without a field of their own are still type-checked
        ImageView imageView = (ImageView) bindings[3];
        // Clears the root's binding tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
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
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings, which only resets the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
