/*
 * Binds a subscription screen under a NestedScrollView root: yearly, monthly and weekly plan rows
 * with titles and prices, a continue button, close, restore and terms controls, and an animation
 * view. Construction maps twenty slots once, hands fifteen of them to PremiumBinding, tags the
 * root and marks the binding dirty; there are no variables, so executeBindings only clears the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mycartooncharacter.princess.prince.R;

public final class SubscriptionBindingImpl extends PremiumBinding {
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run 1 to 19 in the order listed; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.ivSub, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.bt_year, 3);
        sViewsWithIds.put(R.id.tvTitleYear, 4);
        sViewsWithIds.put(R.id.tv_price_year, 5);
        sViewsWithIds.put(R.id.tv_price_year_per_week, 6);
        sViewsWithIds.put(R.id.bt_month, 7);
        sViewsWithIds.put(R.id.tvTitleMonth, 8);
        sViewsWithIds.put(R.id.ivFreeTrialMonth, 9);
        sViewsWithIds.put(R.id.tv_price_month, 10);
        sViewsWithIds.put(R.id.bt_week, 11);
        sViewsWithIds.put(R.id.tvTitleWeek, 12);
        sViewsWithIds.put(R.id.ivFreeTrialWeek, 13);
        sViewsWithIds.put(R.id.tv_price_week, 14);
        sViewsWithIds.put(R.id.btContinue, 15);
        sViewsWithIds.put(R.id.animation_rewards_dialog, 16);
        sViewsWithIds.put(R.id.v2, 17);
        sViewsWithIds.put(R.id.bt_term, 18);
        sViewsWithIds.put(R.id.bt_restore, 19);
    }

    public SubscriptionBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Twenty slots: the root plus the nineteen ids mapped above.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, null, sViewsWithIds));
    }

    // Views are mapped once and shared by the super call and the body
    private SubscriptionBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Arguments follow PremiumBinding's parameter order, not slot order, so each index must be
        // matched through sViewsWithIds: the first is slot 16 (animation_rewards_dialog), the
        // second slot 15 (btContinue), the third slot 7 (bt_month) and the last slot 4
        // (tvTitleYear).
        super(dataBindingComponent, view, ((AppCompatImageView) bindings[16]), ((ConstraintLayout) bindings[15]), ((LinearLayoutCompat) bindings[7]), ((AppCompatTextView) bindings[19]), ((AppCompatTextView) bindings[18]), ((LinearLayoutCompat) bindings[11]), ((LinearLayoutCompat) bindings[3]), ((AppCompatImageView) bindings[2]), ((AppCompatTextView) bindings[10]), ((AppCompatTextView) bindings[14]), ((AppCompatTextView) bindings[5]), ((AppCompatTextView) bindings[6]), ((AppCompatTextView) bindings[8]), ((AppCompatTextView) bindings[12]), ((AppCompatTextView) bindings[4]));
        mDirtyFlags = -1;
        // A slot holding the wrong view class throws ClassCastException here, during construction.
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[9];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) bindings[13];
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) bindings[1];
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[17];
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(view);
        // Leaves flags at 1; hasPendingBindings stays true until executeBindings runs.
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
        // Reports success for any id; obj is neither stored nor used to mark flags.
        return true;
    }
}
