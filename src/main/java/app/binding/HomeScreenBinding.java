/*
 * Binds the home screen: a fragment container for child pages, a bottom bar of Flow buttons, a
 * tutorial animation and two ad containers. The public constructor has mapBindings fill a
 * thirteen-slot array, with slot 0 as the ConstraintLayout root and slots 1 to 12 taken from
 * VIEW_IDS. The private constructor passes all thirteen views to the base in the base's own order.
 * With no variables or observed fields, the only state is dirtyFlags, which invalidateAll sets to
 * 1 and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mycartooncharacter.princess.prince.R;

public final class HomeScreenBinding extends HomeBaseBinding {

    @Nullable
    public final static SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.child_container, 1);
        VIEW_IDS.put(R.id.bottom_bar, 2);
        VIEW_IDS.put(R.id.bt_tutorial, 3);
        VIEW_IDS.put(R.id.iv_home, 4);
        VIEW_IDS.put(R.id.tv_home_label, 5);
        VIEW_IDS.put(R.id.iv_gallery, 6);
        VIEW_IDS.put(R.id.tv_top_trending_label, 7);
        VIEW_IDS.put(R.id.native_ad_container, 8);
        VIEW_IDS.put(R.id.bt_camera, 9);
        VIEW_IDS.put(R.id.bt_gallery, 10);
        VIEW_IDS.put(R.id.bt_home, 11);
        // This id comes from another package's R class. Its slot, 12, is the first argument handed
        // to the base.
        VIEW_IDS.put(com.ironsource.sdk.mediation.R.id.ad_container, 12);
    }
    public long dirtyFlags = -1;

    public HomeScreenBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    // Views are mapped before the base constructor receives them
    private HomeScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each argument is picked by slot. For example, bt_camera maps to 9 in VIEW_IDS, so
        // bindings[9] is the TextView passed third. A view of another type fails here with
        // ClassCastException.
        super(bindingComponent, root, (FrameLayout) bindings[12], (Flow) bindings[2], (TextView) bindings[9],
                (Flow) bindings[10], (Flow) bindings[11], (LottieAnimationView) bindings[3],
                (FragmentContainerView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[4],
                (FrameLayout) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[5],
                (TextView) bindings[7]);
        // rootLayout is inherited and is read only after super returns, so the base must have set
        // it by then.
        this.rootLayout.setTag(null);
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
