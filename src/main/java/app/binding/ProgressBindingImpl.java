/*
 * Binds a layout whose ConstraintLayout root holds a linear progress indicator. The base
 * constructor receives the root and stores it as constraintLayout; no variables are bound, so the
 * dirty flag set during construction is the only state, and executeBindings simply clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ironsource.sdk.mediation.R;

public final class ProgressBindingImpl extends ProgressBaseBinding2 {
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // progress_bar is resolved through the R class imported above and placed in slot 1.
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public ProgressBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Two slots: the root at 0, the progress indicator at 1.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    // Views are mapped once and shared by the super call and the body
    private ProgressBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, ((ConstraintLayout) bindings[0]));
        mDirtyFlags = -1;
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) bindings[1];
        // Reads the field the base constructor just set, which is the same view as bindings[0].
        constraintLayout.setTag(null);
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
            // True from construction or invalidateAll until executeBindings resets the flag to 0.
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
