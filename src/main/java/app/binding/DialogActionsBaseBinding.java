/*
 * Abstract binding base that keeps an icon image, a title text and a main action button as final
 * fields, set once. It passes zero observable local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogActionsBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView titleView;

    /**
     * Takes the root first and the binding component last, then hands the component to the
     * superclass first. PremiumDialogBinding fills these fields through this constructor.
     */
    public DialogActionsBaseBinding(View rootView, ImageView icon, TextView title, MaterialButton mainActionButton, Object bindingComponent) {
        super(bindingComponent, rootView, 0);
        this.iconView = icon;
        this.actionButton = mainActionButton;
        this.titleView = title;
    }
}
