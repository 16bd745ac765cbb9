/*
 * Binds the settings layout to SettingsBaseBinding. mapBindings fills nine slots from
 * sViewsWithIds. The private constructor casts seven of them to the base class's view types,
 * clears the root ConstraintLayout's tag and attaches this binding to the root. A dirty flag then
 * records whether a rebind is pending; executeBindings only clears it and sets no view properties.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.divider.MaterialDivider;
import com.mycartooncharacter.princess.prince.R;

public final class SettingsBinding extends SettingsBaseBinding {
    /**
     * A nonzero value means a rebind is pending; after construction only bit 0x1 is set.
     */
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 (textView27) is filled as well; the array size of 9 passed below must stay one
        // above the highest slot, 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView27, 1);
        sViewsWithIds.put(R.id.bt_back, 2);
        sViewsWithIds.put(R.id.bt_upgrade_to_premium, 3);
        sViewsWithIds.put(R.id.divider_premium, 4);
        sViewsWithIds.put(R.id.bt_share_app, 5);
        sViewsWithIds.put(R.id.bt_privacy, 6);
        sViewsWithIds.put(R.id.bt_rate_app, 7);
        sViewsWithIds.put(R.id.bt_language, 8);
    }

    public SettingsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A cast below throws ClassCastException if a listed id resolves to a view of a different
        // type.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes btBack. Slots 8, 6, 7, 5 and 3 become btLanguage, btPrivacy,
        // btRateApp, btShareApp and btUpgradeToPremium. Slot 4
        // becomes dividerPremium. Renumbering the ids above shifts these slots.
        super(bindingComponent, root, (ImageView) bindings[2], (LinearLayoutCompat) bindings[8],
                (LinearLayoutCompat) bindings[6], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[5],
                (LinearLayoutCompat) bindings[3], (MaterialDivider) bindings[4]);
        // -1 marks every bit dirty until invalidateAll narrows the mask to 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read holds the same lock as the writes, so the answer reflects the latest
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the mask to 0, so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
}
