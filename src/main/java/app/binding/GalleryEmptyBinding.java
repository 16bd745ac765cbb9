/*
 * Binds a gallery screen that has a RecyclerView and an empty-state LinearLayoutCompat under a
 * ConstraintLayout root. mapBindings collects six slots from sViewsWithIds. The private
 * constructor hands the empty-state container and the list to RecyclerBaseBinding, clears the
 * root's tag and attaches this binding to the root. A rebind only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mycartooncharacter.princess.prince.R;

public final class GalleryEmptyBinding extends RecyclerBaseBinding {
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The constructor reads slots 2 and 3 (rv_gallery and ll_empty); the other ids fill slots
        // 1, 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_gallery, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
        sViewsWithIds.put(R.id.iv_thumb_empty, 4);
        sViewsWithIds.put(R.id.tv_content_empty, 5);
    }

    public GalleryEmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GalleryEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to LinearLayoutCompat and slot 2 to RecyclerView; if a layout uses
        // another widget type under those ids, the cast throws ClassCastException here.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[3], (RecyclerView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll sets the mask to 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind runs on a later frame, not inside this call.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the pending flag; no view content changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
