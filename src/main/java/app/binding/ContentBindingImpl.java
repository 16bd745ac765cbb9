/*
 * Binds a layout whose FrameLayout root wraps one image view; the root is kept as contentLayout.
 * Construction maps the views once, tags the root with this binding and marks it dirty;
 * executeBindings only clears that mark, since no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mycartooncharacter.princess.prince.R;

public final class ContentBindingImpl extends ImageBaseBinding {
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout contentLayout;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_content, 1);
    }

    public ContentBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Two slots: 0 for the FrameLayout root, 1 for iv_content from sViewsWithIds.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    // Views are mapped once and shared by the super call and the body
    private ContentBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // iv_content becomes the base ivContent field.
        super(dataBindingComponent, view, ((ImageView) bindings[1]));
        // -1 sets every bit until invalidateAll below replaces it with 1.
        mDirtyFlags = -1;
        contentLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag links the root view back to this binding.
        contentLayout.setTag(null);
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
        // Returns true for any id without storing obj.
        return true;
    }
}
