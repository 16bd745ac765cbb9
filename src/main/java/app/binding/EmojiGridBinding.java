/*
 * Binds an emoji grid layout: a root ConstraintLayout, an inner container and eight ImageViews
 * named iv_emoji_0 through iv_emoji_7. mapBindings fills a ten-slot array from sViewsWithIds. The
 * private constructor hands those views to EmojiGridBaseBinding, clears the root layout's tag and
 * attaches this binding to the root. Binding work is a dirty flag only: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mycartooncharacter.princess.prince.R;

public final class EmojiGridBinding extends EmojiGridBaseBinding {
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow layout order, not emoji order: iv_emoji_0 is slot 4, while
        // iv_emoji_1 and iv_emoji_2 take slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emoji_container, 1);
        sViewsWithIds.put(R.id.iv_emoji_1, 2);
        sViewsWithIds.put(R.id.iv_emoji_2, 3);
        sViewsWithIds.put(R.id.iv_emoji_0, 4);
        sViewsWithIds.put(R.id.iv_emoji_3, 5);
        sViewsWithIds.put(R.id.iv_emoji_4, 6);
        sViewsWithIds.put(R.id.iv_emoji_5, 7);
        sViewsWithIds.put(R.id.iv_emoji_6, 8);
        sViewsWithIds.put(R.id.iv_emoji_7, 9);
    }

    /**
     * The array has 10 slots, one more than the highest slot, 9; a new id at slot 10 would need
     * this size raised.
     */
    public EmojiGridBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private EmojiGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageViews are passed as slots 4, 2, 3, 5, 6, 7, 8, 9, which is iv_emoji_0 through
        // iv_emoji_7 in order; slot 1 (emoji_container) is passed before slot 0, the root.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0],
                (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9]);
        // Starting at -1 keeps the binding dirty until invalidateAll, just below, resets the mask
        // to 0x1.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The mask is read under the same lock that executeBindings uses to write it, so true
        // means executeBindings has not run since the last invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched here, so a change is never reported as needing a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole rebind; no view property is set.
            mDirtyFlags = 0;
        }
    }
}
