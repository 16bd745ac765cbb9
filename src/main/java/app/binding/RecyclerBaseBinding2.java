/*
 * Abstract binding base that exposes an icon image and a RecyclerView. It adds a static helper
 * that inflates the layout_overlay_monthly layout through data binding and returns its binding as
 * this base type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class RecyclerBaseBinding2 extends ViewDataBinding {

    public static final int defaultIndex = 0;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView listView;

    /**
     * The icon argument becomes iconView and the recycler becomes listView. Zero observable fields
     * are tracked.
     */
    public RecyclerBaseBinding2(Object object, View rootView, ImageView icon, RecyclerView recyclerView) {
        super(object, rootView, 0);
        this.iconView = icon;
        this.listView = recyclerView;
    }

    @NonNull
    public static RecyclerBaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. The result is typed as this base class, so the
        // binding created for that layout has to extend it.
        return ViewDataBinding.<RecyclerBaseBinding2>inflateInternal(inflater, R.layout.layout_overlay_monthly, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
