/*
 * Binds the update dialog layout: five view IDs map to slots 1 to 5, and mapBindings fills a
 * six-slot array with the root LinearLayout in slot 0. Only btnUpdate and tvVersion reach the
 * superclass. The lifecycle methods just keep a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mycartooncharacter.princess.prince.R;

public final class UpdateDialogBindingImpl2 extends UpdateDialogBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvMsgPushUpdate, 2);
        viewIdMap.put(R.id.cvImage, 3);
        viewIdMap.put(R.id.tvVersion, 4);
        viewIdMap.put(R.id.btnUpdate, 5);
    }

    /**
     * Nonzero while a rebind is pending; starts at -1.
     */
    public long dirtyFlags=-1L;

    public UpdateDialogBindingImpl2(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, viewIdMap));
    }

    private UpdateDialogBindingImpl2(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 5 (btnUpdate) and slot 4 (tvVersion) are passed in the superclass's order, button
        // first.
        super(bindingComponent, rootView, (MaterialButton) bindings[5], (TextView) bindings[4]);
        // Views without a field of their own are still type-checked
        MaterialCardView cvImage = (MaterialCardView) bindings[3];
        TextView tvMsgPushUpdate = (TextView) bindings[2];
        TextView tvTitle = (TextView) bindings[1];
        // The root has no field, so its tag is cleared through this local before setRootTag
        // records the binding on the view.
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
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
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Any variable ID is accepted and the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }
}
