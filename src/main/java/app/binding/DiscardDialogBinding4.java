/*
 * Binds a dialog layout whose ConstraintLayout root holds a title text, a content text, a top row
 * and two button rows. Only the two button rows reach the base binding. The other views are cast
 * and then discarded, so a layout with different view types fails at construction with
 * ClassCastException. With no bound variables, dirtyFlags is the only state, set by invalidateAll
 * and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mycartooncharacter.princess.prince.R;

/**
 * Exposes slot 4 (bt_cancel) as btCancel and slot 5 (bt_settings) as btSettings. No variables
 * are bound.
 */
public final class DiscardDialogBinding4 extends DualButtonBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Five ids fill slots 1 to 5. Slot 0 is the root, which is why the constructor asks
        // mapBindings for six slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title_discard, 1);
        viewIdMap.put(R.id.tv_content_discard, 2);
        // This id is read from a library R class instead of the app's. The lookup matches only the
        // integer id, so the view must carry exactly that value.
        viewIdMap.put(com.appsflyer.R.id.top, 3);
        viewIdMap.put(R.id.bt_cancel, 4);
        viewIdMap.put(R.id.bt_settings, 5);
    }

    public long dirtyFlags = -1L;

    public DiscardDialogBinding4(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private DiscardDialogBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((LinearLayoutCompat) bindings[4]), ((LinearLayoutCompat) bindings[5]));

        // Layout views that this binding does not expose
        LinearLayoutCompat topLayout = (LinearLayoutCompat) bindings[3];
        AppCompatTextView contentText = (AppCompatTextView) bindings[2];
        // Kept only as locals, so these views stay reachable only through the view tree.
        AppCompatTextView titleText = (AppCompatTextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view after the root's tag has been cleared.
        setRootTag(view);

        // Overrides the initial -1 with 1 and requests a rebind. The pass that follows only resets
        // the flag to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so a binding pass only marks the binding clean.
            // hasPendingBindings then returns false until invalidateAll runs again.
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
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
