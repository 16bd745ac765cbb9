package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for dialogs exposing an icon, a title and a main action button. The binding component is
 * passed last but is forwarded first to ViewDataBinding.
 */
public abstract class DialogActionsBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialButton mainActionButton;

    @NonNull
    public final TextView title;

    public DialogActionsBaseBinding(View rootView, ImageView icon, TextView title, MaterialButton mainActionButton, Object bindingComponent) {
        super(bindingComponent, rootView, 0);
        this.icon = icon;
        this.mainActionButton = mainActionButton;
        this.title = title;
    }
}
