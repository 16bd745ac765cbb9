/*
 * Binds a dialog under a ConstraintLayout root with an image, a close button, two text views, an
 * upgrade button and a watch-ads control. The constructor maps seven slots once, passes three of
 * them to DialogActionsAltBaseBinding, tags the root and marks itself dirty; executeBindings only
 * clears that flag, as no variables exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mycartooncharacter.princess.prince.R;

public final class UpgradeDialogBindingImpl extends DialogActionsAltBaseBinding {
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // imageView17 takes slot 1 and bt_watch_ads slot 6; slot 0 is the root.
        sViewsWithIds.put(R.id.imageView17, 1);
        sViewsWithIds.put(R.id.bt_close, 2);
        sViewsWithIds.put(R.id.textView21, 3);
        sViewsWithIds.put(R.id.textView22, 4);
        sViewsWithIds.put(R.id.bt_upgrade, 5);
        sViewsWithIds.put(R.id.bt_watch_ads, 6);
    }

    public UpgradeDialogBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Seven slots: the root plus the six mapped ids.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    // Views are mapped once and shared by the super call and the body
    private UpgradeDialogBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // This base constructor takes the root view first and the component last, unlike the other
        // bases here; the views passed are bt_close (slot 2), bt_watch_ads (slot 6) cast as
        // TextView, and bt_upgrade (slot 5).
        super(view, ((ImageView) bindings[2]), ((TextView) bindings[6]), ((MaterialButton) bindings[5]), dataBindingComponent);
        mDirtyFlags = -1;
        ImageView imageView17 = (ImageView) bindings[1];
        TextView textView21 = (TextView) bindings[3];
        TextView textView22 = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Ends with flags at 1 and a rebind requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
