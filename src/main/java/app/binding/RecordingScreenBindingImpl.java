/*
 * Binds the recording screen layout in three steps: a static table assigns each view ID a slot,
 * mapBindings fills a 30-slot array from the view tree, and the private constructor casts each
 * slot to its widget type and hands the views to the superclass. No variables or observable fields
 * are bound. After construction the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ironsource.sdk.mediation.R;
import com.master.timewarp.view.widget.RecordingButton;
import com.master.timewarp.view.widget.WidgetTimeOption;

public final class RecordingScreenBindingImpl extends RecordingScreenBinding {

    /**
     * Keys are view resource IDs and values are slot indexes 1 to 29; slot 0 is not listed and is
     * filled with the root view from its binding tag.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_close, 2);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_add_song, 3);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.tv_song_name, 4);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_add_clear_sound, 5);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_get_more_free_scan, 6);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.tv_free_scan_count, 7);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.delay_container, 8);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_delay_0s, 9);
        // Worked example: a view with ID bt_delay_3s lands in slot 10, which the constructor casts
        // to AppCompatTextView and passes as its eighth view argument.
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_delay_3s, 10);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_delay_5s, 11);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_delay_10s, 12);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_delay_15s, 13);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bottom_ui, 14);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_switch_cam, 15);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_item_filter, 16);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.iv_filter_thumb, 17);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.tv_filter_name, 18);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_start_filter, 19);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.tv_duration, 20);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.time_option, 21);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.panel_control_group, 22);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_flash, 23);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_time_delay, 24);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.tv_delay_time, 25);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.bt_sound, 26);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.loading_area, 27);
        viewIdMap.put(com.mycartooncharacter.princess.prince.R.id.lottieAnimationView, 28);
        viewIdMap.put(com.appsflyer.R.id.text, 29);
    }

    /**
     * Nonzero while a rebind is pending; starts at -1 so the binding counts as pending even before
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags=-1L;

    public RecordingScreenBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // 30 is one more than the highest slot in viewIdMap; a listed ID that is missing from the
        // layout leaves its slot null, and the cast then passes null on.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 30, null, viewIdMap));
    }

    private RecordingScreenBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; a view whose actual
        // type differs from its cast throws ClassCastException here.
        super(bindingComponent, rootView, (ConstraintLayout) bindings[14], (ImageView) bindings[5], (LinearLayoutCompat) bindings[3], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[23], (LinearLayoutCompat) bindings[6], (Flow) bindings[16], (ImageView) bindings[26], (RecordingButton) bindings[19], (ImageView) bindings[15], (FrameLayout) bindings[24], (LinearLayoutCompat) bindings[8], (ImageView) bindings[17], (Group) bindings[27], (Group) bindings[22], (ConstraintLayout) bindings[0], (WidgetTimeOption) bindings[21], (ConstraintLayout) bindings[1], (TextView) bindings[25], (TextView) bindings[20], (TextView) bindings[18], (TextView) bindings[7], (TextView) bindings[4]);
        // Views without a field of their own are still type-checked
        LottieAnimationView loadingAnimation = (LottieAnimationView) bindings[28];
        TextView text = (TextView) bindings[29];
        // Clears the tag mapBindings used to find the root, and setRootTag then records this
        // binding on the root view so it can be looked up from the view.
        this.rootLayout.setTag(null);
        this.setRootTag(rootView);
        // Marks everything dirty and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag, which makes hasPendingBindings
            // false until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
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
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable ID is answered with true, and the value is not stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never marks the binding dirty.
        return false;
    }
}
