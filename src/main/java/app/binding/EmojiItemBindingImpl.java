/*
 * Concrete binding for the emoji item layout. mapBindings fills a seven-slot array whose slots
 * VIEW_IDS assigns. Three of the views go up to the abstract base, while the FrameLayout root in
 * slot 0 is kept here as emojiRoot. As in the other bindings, invalidateAll sets dirtyFlags to 1,
 * executeBindings clears it and hasPendingBindings reads it; no variables or fields drive it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.mycartooncharacter.princess.prince.R;

public final class EmojiItemBindingImpl extends EmojiItemBinding {

    @Nullable
    public final static SparseIntArray VIEW_IDS;

    static {
        // Slots 1 to 6 come from these ids and slot 0 is the root, which is why the constructor
        // asks mapBindings for seven.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.emoji_container_root, 1);
        VIEW_IDS.put(R.id.emoji_container, 2);
        VIEW_IDS.put(R.id.emoji_1, 3);
        VIEW_IDS.put(R.id.emoji_2, 4);
        VIEW_IDS.put(R.id.emoji_3, 5);
        VIEW_IDS.put(R.id.tv_name, 6);
        
    }
    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout emojiRoot;

    public EmojiItemBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    // Views are mapped before the base constructor receives them
    private EmojiItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order: slot 2 (emoji_container)
        // comes first, then slot 1 (emoji_container_root), then slot 6 (tv_name).
        super(bindingComponent, root,
                ((LinearLayoutCompat) bindings[2] ),
                ((LinearLayout) bindings[1] ),
                ((TextView) bindings[6] ));
        final TextView emoji1 = ((TextView) bindings[3] );
        final TextView emoji2 = ((TextView) bindings[4] );
        final TextView emoji3 = ((TextView) bindings[5] );
        final FrameLayout emojiRoot = ((FrameLayout) bindings[0] );
        this.emojiRoot = emojiRoot;
        this.emojiRoot.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and schedules a binding pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
