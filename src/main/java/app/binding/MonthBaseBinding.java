/*
 * Base for a binding whose only view is a MonthView, with a bind helper for the monthly item
 * layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.view.widget.MonthView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;

public abstract class MonthBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final MonthView monthView;

    static {
        DEFAULT_VALUE = 0;
    }

    public MonthBaseBinding(Object obj, View view, MonthView monthView2) {
        super(obj, view, 0);
        monthView = monthView2;
    }

    @NonNull
    public static MonthBaseBinding bind(@NonNull View view) {
        // Binds an already inflated view against layout_item_monthly_view using the default
        // component, then casts the ViewDataBinding result to this type.
        return (MonthBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_monthly_view);
    }
}
