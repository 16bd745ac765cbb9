/*
 * Binds the scan home layout. mapBindings finds fourteen ids under a ConstraintLayout root. Nine
 * of the views go to ScanHomeBaseBinding, and five (top bar, title, coming-soon text, animation
 * view and a text view) are cast and discarded. No variables are bound, so invalidateAll,
 * executeBindings and hasPendingBindings only move dirtyFlags between 1 and 0 under this object's
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mycartooncharacter.princess.prince.R;

public final class ScanHomeBinding extends ScanHomeBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Fourteen ids fill slots 1 to 14. Slot 0 is the root, which gives the size of 15 passed
        // to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_top_bar, 1);
        viewIdMap.put(R.id.bt_menu, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.bt_get_more_free_scan, 4);
        viewIdMap.put(R.id.tv_free_scan_count, 5);
        viewIdMap.put(R.id.bt_premium, 6);
        viewIdMap.put(R.id.tvComingSoon, 7);
        viewIdMap.put(R.id.iv_banner_premium, 8);
        viewIdMap.put(R.id.rv_group_selector, 9);
        viewIdMap.put(R.id.rv_content, 10);
        viewIdMap.put(R.id.loading_area, 11);
        viewIdMap.put(R.id.lottieAnimationView, 12);
        // This id is read from a library R class. The lookup compares only the integer id, so the
        // text view must carry exactly that value.
        viewIdMap.put(com.appsflyer.R.id.text, 13);
        viewIdMap.put(R.id.empty_area, 14);
    }

    /**
     * The initial -1 is nonzero, so the binding already counts as pending before invalidateAll
     * sets 1.
     */
    public long dirtyFlags = -1L;

    public ScanHomeBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A layout whose views differ in type from the casts in the constructor fails with
        // ClassCastException.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIdMap));
    }

    private ScanHomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot to field, in base order: 4 btGetMoreFreeScan, 2 btMenu, 6 btPremium, 14
        // emptyArea, 8 ivBannerPremium, 11 loadingArea, 10 rvContent, 9
        // rvGroupSelector, 5 tvFreeScanCount.
        super(bindingComponent, view, ((LinearLayoutCompat) bindings[4]), ((AppCompatImageView) bindings[2]), ((ImageView) bindings[6]), ((LinearLayoutCompat) bindings[14]), ((ImageView) bindings[8]), ((Group) bindings[11]), ((RecyclerView) bindings[10]), ((RecyclerView) bindings[9]), ((TextView) bindings[5]));

        // Layout views that this binding does not expose
        LinearLayoutCompat topBar = (LinearLayoutCompat) bindings[1];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[12];
        // These casts are kept only in locals, so the views stay reachable only through the view
        // tree.
        TextView text = (TextView) bindings[13];
        TextView comingSoonText = (TextView) bindings[7];
        AppCompatTextView titleText = (AppCompatTextView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view after the root's tag has been cleared.
        setRootTag(view);

        // Sets dirtyFlags to 1 and requests a rebind. hasPendingBindings returns true until that
        // pass sets 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so the pass only marks the binding clean.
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
        // Accepts any variable id and ignores the value, reporting it as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change for any field.
        return false;
    }
}
