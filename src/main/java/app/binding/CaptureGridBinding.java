/*
 * Binding that finds the views of its layout but keeps none of them in fields. The public
 * constructor maps the view tree into a 21-slot array by viewIdMap, and the private one clears the
 * root tag, attaches the binding to the root and marks it dirty. The remaining methods bind
 * nothing and only set or clear dirtyFlags under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mycartooncharacter.princess.prince.R;

public final class CaptureGridBinding extends SimpleBaseBinding {


    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, every bit set, so a pending binding is reported even before the constructor's
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    // Layout view ids mapped to their binding indexes
    static {
        viewIdMap.put(R.id.background_after_filter, 1);
        viewIdMap.put(R.id.constraintLayout4, 2);
        viewIdMap.put(R.id.container_capture_image_1, 3);
        viewIdMap.put(R.id.capture_image_1, 4);
        viewIdMap.put(R.id.emoji_1, 5);
        viewIdMap.put(R.id.iv_emoji_1, 6);
        viewIdMap.put(R.id.container_capture_image_2, 7);
        viewIdMap.put(R.id.capture_image_2, 8);
        viewIdMap.put(R.id.emoji_2, 9);
        viewIdMap.put(R.id.iv_emoji_2, 10);
        viewIdMap.put(R.id.constraintLayout2, 11);
        viewIdMap.put(R.id.container_capture_image_3, 12);
        viewIdMap.put(R.id.capture_image_3, 13);
        viewIdMap.put(R.id.emoji_3, 14);
        viewIdMap.put(R.id.iv_emoji_3, 15);
        viewIdMap.put(R.id.container_capture_image_4, 16);
        viewIdMap.put(R.id.capture_image_4, 17);
        viewIdMap.put(R.id.emoji_4, 18);
        viewIdMap.put(R.id.iv_emoji_4, 19);
        // 20 is the highest index, which is why the constructor asks mapBindings for 21 slots.
        viewIdMap.put(R.id.iv_watermark, 20);
    }

    public CaptureGridBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    private CaptureGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root in slot 0 has just had its plain tag cleared; this attaches the binding to it
        // so it can be found from the view.
        this.setRootTag(root);
        // Runs last so the first rebind request sees a fully built object.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views are updated here; clearing the flags is the whole pass, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
