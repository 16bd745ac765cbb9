/*
 * Binding that maps eleven views of its layout, with a LinearLayoutCompat root, and hands them to
 * the FeedbackBaseBinding constructor. The public constructor builds the view array; the private
 * one passes the typed views up, clears the root tag, attaches the binding and marks it dirty. No
 * variables are bound: the update methods only set or clear dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mycartooncharacter.princess.prince.R;

public final class FeedbackDialogBinding extends FeedbackBaseBinding {


    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1 so hasPendingBindings is true from construction; invalidateAll then sets 1 and
     * executeBindings 0.
     */
    public long dirtyFlags = -1;

    // Layout view ids mapped to their binding indexes
    static {
        viewIdMap.put(R.id.bt_close, 1);
        viewIdMap.put(R.id.tv_description, 2);
        viewIdMap.put(R.id.iv_1_star, 3);
        viewIdMap.put(R.id.iv_2_star, 4);
        viewIdMap.put(R.id.iv_3_star, 5);
        viewIdMap.put(R.id.iv_4_star, 6);
        viewIdMap.put(R.id.iv_5_star, 7);
        viewIdMap.put(R.id.tv_how_can_we_do_better, 8);
        viewIdMap.put(R.id.edt_comment, 9);
        viewIdMap.put(R.id.bt_submit, 10);
        // A view whose id is absent from the layout leaves its slot null, and that null is then
        // passed to the superclass.
        viewIdMap.put(R.id.view_divider, 11);
    }

    public FeedbackDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 slots: slot 0 is the root, and indexes 1 to 11 come from viewIdMap. A higher index
        // needs this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private FeedbackDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not index order: 1, 10, 9, the stars
        // 3 to 7, then 2, 8 and 11.
        super(bindingComponent, root, (ImageView) bindings[1], (Button) bindings[10], (EditText) bindings[9], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (TextView) bindings[2], (TextView) bindings[8], (View) bindings[11]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Last step, so the rebind request comes after every field is set.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; the pass only clears the flags.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, though nothing is stored.
        return true;
    }

}
