/*
 * Binds a country row layout whose root is a MaterialCardView. The constructor maps the card, flag
 * image, name text and radio button into fixed slots and hands them to the base binding. No
 * variables are bound, so the other methods only move dirtyFlags between pending and done.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.mycartooncharacter.princess.prince.R;

public final class CountryItemBinding extends RadioItemBinding {

    /**
     * Maps each view resource id to its slot in the array built by mapBindings. Slot 0 is the
     * root, so three ids plus the root need the four slots the constructor asks for.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_national_flag, 1);
        viewIdMap.put(R.id.tv_country_name, 2);
        viewIdMap.put(R.id.rb_selected, 3);
    }

    /**
     * Starts at -1, so the binding counts as pending even before the constructor body runs.
     * Afterwards 1 means a rebind is requested and 0 means it is done.
     */
    public long dirtyFlags = -1L;

    public CountryItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private CountryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes its views in this order: flag image (slot 1), radio button (slot 3), card
        // (slot 0), name text (slot 2). That order differs from the slot order.
        super(bindingComponent, view, ((ImageView) bindings[1]), ((MaterialRadioButton) bindings[3]), ((MaterialCardView) bindings[0]), ((TextView) bindings[2]));

        // Clears the root card's tag before setRootTag records this binding on the root view.
        cardView.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Every access to dirtyFlags uses this object's lock, so a flag written on one thread
            // is seen by a reader on another.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
