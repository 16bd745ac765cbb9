/*
 * Abstract data binding base for the update sheet. It keeps an update button, a close image, two
 * LinearLayouts and three TextViews in final fields that a subclass sets once, and it offers no
 * inflate or bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the optional-update sheet that its subclass passes in.
 */
public abstract class UpdateBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnUpdate;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout llDesUpdate1;

    @NonNull
    public final LinearLayout llDesUpdate2;

    @NonNull
    public final TextView tvDesUpdate1;

    @NonNull
    public final TextView tvDesUpdate2;

    @NonNull
    public final TextView tvVersion;

    /**
     * The order is the two LinearLayouts, then the two description texts, then the version text.
     * Since the texts share one type, swapping them in a subclass call would compile without
     * error.
     */
    public UpdateBaseBinding(Object _bindingComponent, View _root, MaterialButton btnUpdate, AppCompatImageView ivClose, LinearLayout llDesUpdate1, LinearLayout llDesUpdate2, TextView tvDesUpdate1, TextView tvDesUpdate2, TextView tvVersion) {
        super(_bindingComponent, _root, 0);
        this.btnUpdate = btnUpdate;
        this.ivClose = ivClose;
        this.llDesUpdate1 = llDesUpdate1;
        this.llDesUpdate2 = llDesUpdate2;
        this.tvDesUpdate1 = tvDesUpdate1;
        this.tvDesUpdate2 = tvDesUpdate2;
        this.tvVersion = tvVersion;
    }
}
