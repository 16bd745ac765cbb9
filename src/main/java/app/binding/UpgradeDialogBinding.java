/*
 * Binds an upgrade dialog layout with a ConstraintLayout root holding a close image, another
 * image, two texts, an upgrade button and a remove-logo row. The constructor passes the row, the
 * button and the close image to the base binding and casts the rest without keeping them. No
 * variables are bound, so dirtyFlags is the only state and marks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ironsource.sdk.mediation.R;

public final class UpgradeDialogBinding extends ButtonBarBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // iv_close comes from an imported library R class, while the other five ids use the app's
        // R class by full name. mapBindings compares only integer ids, so the close view must
        // carry exactly this value.
        viewIdMap.put(R.id.iv_close, 1);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.imageView9, 2);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.textView9, 3);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.textView26, 4);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_upgrade, 5);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_remove_logo, 6);
    }

    public long dirtyFlags = -1L;

    public UpgradeDialogBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: the root in slot 0 and the six ids in slots 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private UpgradeDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base arguments in order: slot 6 (bt_remove_logo) as a LinearLayoutCompat, slot 5
        // (bt_upgrade) as a MaterialButton, slot 1 (iv_close) as an ImageView.
        super(bindingComponent, view, ((LinearLayoutCompat) bindings[6]), ((MaterialButton) bindings[5]), ((ImageView) bindings[1]));

        // Layout views that this binding does not expose
        ImageView imageView9 = (ImageView) bindings[2];
        TextView textView26 = (TextView) bindings[4];
        TextView textView9 = (TextView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view after its tag has been cleared.
        setRootTag(view);

        // Overrides the initial -1 with 1 and requests a rebind, which only resets the flag to 0.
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
            // Returns true right after construction and false once executeBindings has run, until
            // the next invalidateAll.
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
