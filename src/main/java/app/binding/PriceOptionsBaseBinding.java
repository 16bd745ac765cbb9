/*
 * Abstract data binding base for the widget_time_option layout, holding four TextViews and a
 * background ImageView that a subclass supplies. Its static inflate builds the layout and returns
 * the generated binding for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mycartooncharacter.princess.prince.R;

/**
 * Views of the record-time options widget that its subclass passes in.
 */
public abstract class PriceOptionsBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView bt180;

    @NonNull
    public final TextView bt30;

    @NonNull
    public final TextView bt45;

    @NonNull
    public final TextView bt60;

    @NonNull
    public final ImageView bgImage;

    /**
     * The parameter order is 180, 30, 45, 60 rather than numeric order. Since all four are
     * TextViews, a subclass must follow this exact order or the fields will point at the wrong
     * views.
     */
    public PriceOptionsBaseBinding(Object _bindingComponent, View _root, TextView bt180, TextView bt30, TextView bt45, TextView bt60, ImageView bgImage) {
        super(_bindingComponent, _root, 0);
        this.bt180 = bt180;
        this.bt30 = bt30;
        this.bt45 = bt45;
        this.bt60 = bt60;
        this.bgImage = bgImage;
    }

    @NonNull
    public static PriceOptionsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates widget_time_option with the default binding component and
        // attaches the result to root only when attachToRoot is true. The explicit type argument
        // makes the result this class.
        return ViewDataBinding.<PriceOptionsBaseBinding>inflateInternal(inflater, R.layout.widget_time_option, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
