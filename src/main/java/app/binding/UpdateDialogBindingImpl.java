/*
 * Binds an update dialog under a LinearLayout root: a title, close icon, image card, version text,
 * two description rows with their texts and an update button. Ten slots are mapped once, and seven
 * reach UpdateBaseBinding; then the root is tagged and the binding marked dirty. No variables are
 * bound, so executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mycartooncharacter.princess.prince.R;

public final class UpdateDialogBindingImpl extends UpdateBaseBinding {
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 follow the order listed; slot 0 is the root.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.cvImage, 3);
        sViewsWithIds.put(R.id.tvVersion, 4);
        sViewsWithIds.put(R.id.llDesUpdate1, 5);
        sViewsWithIds.put(R.id.tvDesUpdate1, 6);
        sViewsWithIds.put(R.id.llDesUpdate2, 7);
        sViewsWithIds.put(R.id.tvDesUpdate2, 8);
        sViewsWithIds.put(R.id.btnUpdate, 9);
    }

    public UpdateDialogBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Ten slots: the root plus the nine ids above.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    // Views are mapped once and shared by the super call and the body
    private UpdateDialogBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Argument order is UpdateBaseBinding's, not slot order: btnUpdate (9), ivClose (2), the
        // two description rows (5, 7), their texts (6, 8), then tvVersion (4).
        super(dataBindingComponent, view, ((MaterialButton) bindings[9]), ((AppCompatImageView) bindings[2]), ((LinearLayout) bindings[5]), ((LinearLayout) bindings[7]), ((TextView) bindings[6]), ((TextView) bindings[8]), ((TextView) bindings[4]));
        mDirtyFlags = -1;
        MaterialCardView materialCardView = (MaterialCardView) bindings[3];
        TextView textView = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the root view to this binding after the layout tag is cleared above.
        setRootTag(view);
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
            // Nonzero from construction or invalidateAll until executeBindings runs.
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
        // No observable fields, so always false.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
