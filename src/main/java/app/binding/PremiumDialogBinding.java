/*
 * Binds a dialog layout with a ConstraintLayout root, an image, a close button, two texts, and
 * upgrade and watch-ads buttons. mapBindings fills seven slots. Three views go to
 * DialogActionsBaseBinding and the rest are only cast, so a layout whose view types differ fails
 * here with ClassCastException. No variables are bound, so dirtyFlags alone records whether a
 * rebind is pending.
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

public final class PremiumDialogBinding extends DialogActionsBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Six ids map to slots 1 to 6. Slot 0 is the root, so the constructor asks for seven
        // slots.
        viewIdMap.put(R.id.imageView17, 1);
        viewIdMap.put(R.id.bt_close, 2);
        viewIdMap.put(R.id.textView21, 3);
        viewIdMap.put(R.id.textView22, 4);
        viewIdMap.put(R.id.bt_upgrade, 5);
        viewIdMap.put(R.id.bt_watch_ads, 6);
    }

    public long dirtyFlags = -1L;

    public PremiumDialogBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private PremiumDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base order is root, iconView, titleView, actionButton, component. Slot 2 (bt_close) becomes
        // iconView, slot 6 (bt_watch_ads) becomes titleView as a TextView, and slot 5 (bt_upgrade)
        // becomes actionButton.
        super(view, ((ImageView) bindings[2]), ((TextView) bindings[6]), ((MaterialButton) bindings[5]), bindingComponent);

        // Layout views that this binding does not expose
        ImageView imageView17 = (ImageView) bindings[1];
        // These casts are kept only in locals, so the views stay reachable only through the view
        // tree.
        TextView textView21 = (TextView) bindings[3];
        TextView textView22 = (TextView) bindings[4];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view after its tag has been cleared.
        setRootTag(view);

        // Overrides the initial -1 with 1 and schedules a pass that only resets the flag to 0.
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
            // Returns true right after construction. It returns false after executeBindings, until
            // invalidateAll runs again.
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
